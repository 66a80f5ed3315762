/*
 * Runs as a fragment hosted by FragmentAttachActivity: start() packs the position, total and
 * typeId into launch params and opens it through FragmentLauncher. On view creation it builds a
 * ViewPager2 whose content adapter makes one VideoDetailItemFragment per index. That adapter is
 * wrapped in an AdFlowFragmentAdapter, which mixes in ad pages while showAd holds. A page-change
 * callback turns pager slots back into content indices in the shared view model, and the first
 * page is chosen by the reverse mapping.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.AdFlowFragmentAdapter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoDetailBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.lbj.licommon.help.noAdPermissionMeet
import statusbar.StatusBarUtil

class VideoDetailActivity :
    MYBaseFragment<ActivityVideoDetailBinding, VideoDetailViewModel>() {
    // view model state is taken from the host activity's intent extras
    override val mViewModel: VideoDetailViewModel by activityIntentViewModel()

    companion object {
        // The key names must match what is read back through requireArguments and the
        // intent-backed view model.
        fun start(fragmentOrActivity: LifecycleOwner, position: Int, total: Int, typeId: String) {
            val launcher = FragmentLauncher.create(fragmentOrActivity)
            launcher.putParams("position", position, "total", total, "typeId", typeId)
            launcher.startFragment(VideoDetailActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }
    }


    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.vm = mViewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // With the toolbar turned off by isSupportToolbar, this icon is the back control: it runs
        // the toolbar back handling, then records the click.
        mViewBinding.icReturn.setOnClickListener {
            onToolbarBackPress()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
        //todo 每页20条数据
        val size = requireArguments().getInt("total", 20)
        // The item count comes from the "total" argument, defaulting to 20. Each index gets its
        // own item fragment, and all of them share the view model's typeId.
        val fragmentAdapter =
            object : FragmentStateAdapter(this@VideoDetailActivity) {
                override fun getItemCount() = size

                override fun createFragment(position: Int): Fragment {
                    return VideoDetailItemFragment.newInstance(position, mViewModel.typeId)
                }

            }

        //todo 广告位的逻辑
        val adFlowFragmentAdapter = AdFlowFragmentAdapter(
            this@VideoDetailActivity,
            fragmentAdapter
        ) { !noAdPermissionMeet(requireContext()) }

        //todo 视频切换的情况
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // showAd is true when noAdPermissionMeet returns false, and it is evaluated again
                // on each page change.
                val interval = adFlowFragmentAdapter.adInterval
                mViewModel.position.value =
                    if (adFlowFragmentAdapter.showAd.invoke()) {
                        // With interval N, pager slots N, 2N+1, 3N+2 and so on are ads; selecting
                        // one leaves the stored position unchanged.
                        if (position % (interval + 1) == interval) return
                        // Subtracts the ads before this slot: with interval 4, slot 5 gives 5 - 1
                        // = 4 and slot 10 gives 10 - 2 = 8.
                        position - position / (interval + 1)
                    } else position
            }

        })

        // The callback is registered before the adapter is attached, so it is in place for the
        // initial selection below.
        mViewBinding.viewPager.adapter = adFlowFragmentAdapter

        // position.value must already be set from the launch params, or the !! throws.
        mViewBinding.viewPager.setCurrentItem(
            mViewModel.position.value!!.let {
                // This reverses the mapping above: with interval 4, content 4 goes to slot 4 + 1 =
                // 5 and content 8 to slot 8 + 2 = 10, which steps past ad slots 4 and 9.
                if (adFlowFragmentAdapter.showAd.invoke()) it + it / adFlowFragmentAdapter.adInterval
                else it
            }, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the host activity exists, making its status bar transparent with light-mode
        // styling.
        StatusBarUtil.setTransparent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
    }

}
