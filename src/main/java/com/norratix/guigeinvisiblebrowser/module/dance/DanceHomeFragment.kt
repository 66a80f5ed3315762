/*
 * Shows a two-column grid of videos with a row of selectable categories above it, both filled from
 * the view model's LiveData lists. onActivityCreated binds the layout, registers this fragment as
 * the view model's callback, builds the category adapter, then starts the category and video
 * loads. The view model answers through loadVideoTypeSuccess and loadData, which push its current
 * lists into the adapters. Tapping a category marks it as the only selected one, stores its id,
 * and reloads. A reward dialog can show an ad that sets mEditRewardAdWatched once the reward is
 * granted.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import statusbar.StatusBarUtil
import ads.RewardAdHelper
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyUserHelper
import com.welsalia.base.arch.list.getCommonAdapter
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.google.gson.Gson
import com.norratix.guigeinvisiblebrowser.BR
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeBean
import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHomeDanceBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norratix.guigeinvisiblebrowser.util.RewardWrapper
import logging.LogHolder

class DanceHomeFragment :
    MYBaseListFragment<FragmentHomeDanceBinding, DanceHomeViewModel, VideoBean>(),
    DanceHomeViewModel.ViewModelAction {

    companion object {
        const val ITEM_TYPE_NATIVE_AD = 1
    }
    override val mViewModel by viewModel<DanceHomeViewModel>()

    //信息流广告
    private val mNativeAdHelper by lazy {
        AhzyNativeAdHelper(requireActivity())
    }

    /**
     * loadData reads the grid adapter back from recyclerView rather than from this field.
     */
    override val mAdapter: CommonAdapter<VideoBean> =
        getCommonAdapter(R.layout.item_home_video_listview)
    /**
     * Both dialog buttons cancel this timer, so a running countdown cannot show the ad again after
     * the user has already chosen.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set to true by the RewardWrapper callback, both from the dialog button and from
     * RewardCountDownTimer.
     */
    var mEditRewardAdWatched = false

    //分类初始化
    private fun initVideoType() {
        //分类列表适配器
        val adapter = object : CommonAdapter<VideoTypeBean>(
            ListHelper.getSimpleItemCallback(), BR.viewModel,
            onItemClickListener = object : CommonAdapter.OnItemClickListener<VideoTypeBean> {
                override fun onItemClick(itemView: View, view: View, item: VideoTypeBean, position: Int) {
                    //设置分类的选中状态
                    mViewModel.videoTypeData.value?.forEach {
                        // Clears every other category, so only the tapped one stays selected.
                        it.select.set(it.id == item.id)
                    }
                    mViewModel.videoTypeID.value = item.id
                    //id为0时加载首页数据,否则重置页码后加载该分类
                    if (item.id == 0) {
                        // Id 0 reloads the home data instead of loading a single category.
                        mViewModel.onFetchData()
                    } else {
                        // Paging restarts at 0, so the new category does not continue the previous
                        // category's page count.
                        mViewModel.pageIndex = 0
                        mViewModel.loadVideo()
                    }
                }
            }
        ) {
            //布局id
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_home_video_type
            }
        }
        //设置分类列表数据
        adapter.submitList(mViewModel.videoTypeData.value)
        mViewBinding.recyclerViewType.adapter = adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns per row.
        return GridLayoutManager(requireContext(), 2)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onItemClick(itemView: View, view: View, item: VideoBean, position: Int) {

        LogHolder.debug(Gson().toJson(AhzyUserHelper.getUser(requireContext())))
        var bundle = Bundle()
        // Items without an id do nothing when tapped.
        if (item!!.id != null) {
            bundle.putInt("intent_video_detail_id", item!!.id!!)
            LogHolder.debug("******item" + item!!.id)
            VideoDetailNewActivity.start(this,bundle)
        }
    }

    /**
     * Fills the video grid from mVideoData.
     */
    override fun loadData() {
        //加载视频列表
        var adapter: CommonAdapter<VideoBean> =
            mViewBinding.recyclerView.adapter as CommonAdapter<VideoBean>
        var list: List<VideoBean>? = mViewModel.mVideoData.value

        // submitList alone may skip a list it treats as unchanged. The notify call after it forces
        // every row to rebind.
        adapter.submitList(list)
        (mViewBinding.recyclerView.adapter as CommonAdapter<*>).notifyDataSetChanged()
    }

    //视频分类数据加载失败
    override fun loadVideoTypeFailure() {

    }
    //视频分类数据加载成功后做什么
    override fun loadVideoTypeSuccess() {
        // Casts the adapter set in initVideoType, so this relies on initVideoType having run
        // first.
        var adapter: CommonAdapter<VideoTypeBean> =
            mViewBinding.recyclerViewType.adapter as CommonAdapter<VideoTypeBean>
        var list: List<VideoTypeBean>? = mViewModel.videoTypeData.value

        adapter.submitList(list)


        (mViewBinding.recyclerViewType.adapter as CommonAdapter<*>).notifyDataSetChanged()
    }

    //展示信息流广告
    private fun showNativeAd() {
        mNativeAdHelper.b(mViewBinding.nativeAdView)
    }
    //加载信息流广告
    override fun loadFeedAd() {
        LogHolder.debug("******加载信息流广告*******")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(requireActivity())
        StatusBarUtil.setStatusBarLightMode(activity)
        //dataBing数据绑定
        mViewBinding.setLifecycleOwner(this)
        //viewModel的认识接口
        mViewModel.setViewModelAction(this)
        //数据类和xml绑定
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Must run before loadVideoType: the success callback casts recyclerViewType.adapter and
        // would fail if no adapter were set.
        initVideoType()
        mViewModel.loadVideoType()
        mViewModel.onFetchData()

        showNativeAd()
    }

    fun onClickSearchListener(view: View) {
        SearchVideoFragment.start(this)
    }

    //展示奖励弹窗
    private fun showRewardDialog() {
        // Declared before the listeners so that they can capture it. It is filled in by bindDialog
        // before either button can be clicked.
        var dialog: CommonBindDialog<DialogRewardBinding>? = null
        val rewardClickListener = View.OnClickListener { view ->
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            // The ad opens before the dialog is dismissed. The flag changes only when the reward
            // callback runs.
            RewardAdHelper.show(requireActivity(), this, RewardWrapper { mEditRewardAdWatched = true })
            dialog?.dismiss()
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
        val closeClickLister = View.OnClickListener { view ->
            dialog?.dismiss()
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
        dialog = bindDialog<DialogRewardBinding> {
            w = R.layout.dialog_reward
            o(0f)
            p(0.8f)
            g(0.6f)
            v =
                RewardDialogBinder(
                    this@DanceHomeFragment,
                    closeClickLister,
                    rewardClickListener,
                    this
                )
        }
        dialog.q(this)
    }

}
