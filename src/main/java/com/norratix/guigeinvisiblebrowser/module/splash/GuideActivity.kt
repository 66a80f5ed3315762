/*
 * Shows a two-image onboarding pager, started as a fragment hosted in FragmentAttachActivity. The
 * next button moves the ViewPager2 forward one page; on the last page it opens MainActivity and
 * finishes the host. A page-change callback swaps the button image so the last page shows the
 * start image. guideData is read by the adapter, the callback and onNextClick, so its last index
 * decides both the button image and when the guide is left.
 */
package com.norratix.guigeinvisiblebrowser.module.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import statusbar.StatusBarUtil
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.ActivityGuideBinding
import com.norratix.guigeinvisiblebrowser.databinding.ItemBannerGuideBinding
import com.norratix.guigeinvisiblebrowser.module.main.MainActivity
import com.lbj.licommon.help.DialogHelper

open class GuideActivity : BaseFragment<ActivityGuideBinding>() {
    companion object {
        fun start(fragmentOrActivity: LifecycleOwner) {
            FragmentLauncher.create(fragmentOrActivity)
                .startFragment(GuideActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }

        /**
         * Kept static so the fragment's own button listener and DispatchClickListener type 0 share
         * one path.
         */
        fun onNextClick(activity: GuideActivity, view: View) {
            // With two images lastIndex is 1: on page 0 a click moves to page 1, and on page 1 it
            // leaves for MainActivity.
            if (activity.mViewBinding.pager.currentItem == activity.guideData.lastIndex) {
                MainActivity.start(activity)
                // Finishing the host activity keeps the back key from returning to the guide.
                activity.requireActivity().finish()
            } else {
                activity.mViewBinding.pager.currentItem = activity.mViewBinding.pager.currentItem + 1
            }
            // Click tracking runs after either branch, so both leaving and advancing are recorded.
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTransparent(requireActivity())
        StatusBarUtil.setDarkText(requireActivity())

        DialogHelper.show(this) {}
    }

    /**
     * The order of entries is the page order; adding an entry moves lastIndex and so the exit
     * page.
     */
    private val guideData = arrayOf(
        R.drawable.bg_guide1,
        R.drawable.bg_guide2
    )

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.next.setOnClickListener {
            onNextClick(this, it)
        }

        mViewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With two images, page 1 shows btn_guide_start and page 0 shows next.
                if (position == guideData.lastIndex) {
                    mViewBinding.next.setImageResource(R.drawable.btn_guide_start)
                } else {
                    mViewBinding.next.setImageResource(R.drawable.next)
                }
            }
        })

        mViewBinding.pager.adapter =
            object : RecyclerView.Adapter<BaseViewHolder<ItemBannerGuideBinding>>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): BaseViewHolder<ItemBannerGuideBinding> {
                    return BaseViewHolder(
                        ItemBannerGuideBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }

                override fun onBindViewHolder(
                    holder: BaseViewHolder<ItemBannerGuideBinding>, position: Int
                ) {
                    // position maps straight into guideData, which getItemCount keeps in range.
                    val bean = guideData[position]
                    holder.binding.image.setImageResource(bean)
                }

                override fun getItemCount(): Int = guideData.size
            }
    }

}
