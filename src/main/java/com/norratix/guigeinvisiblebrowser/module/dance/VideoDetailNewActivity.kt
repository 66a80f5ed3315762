/*
 * Shows one video's details: it plays the video, lists further videos whose items open their own
 * detail screens, lets the user collect or uncollect the video, and downloads it to the gallery.
 * onActivityCreated binds the view model, asks it to fetch data, and starts playback each time the
 * detail LiveData emits. It also registers itself as the view model's ViewModelAction, whose
 * callbacks show the ad area and resume playback. A download goes from onClickDownload to
 * handleFileSave for storage permission and then to saveVideo, which shows the shared progress
 * dialog and collects the download flow with DownloadStateCollector.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.getCommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.welsalia.common.util.CommonUtils
import com.welsalia.permission.reqPermission
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.data.event.CollectHandleEvent
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoNewDetailBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListActivity
import com.norratix.guigeinvisiblebrowser.util.LoadingDialog
import com.norratix.guigeinvisiblebrowser.util.PathConstants
import com.norratix.guigeinvisiblebrowser.util.download.downloadFile
import com.lbj.licommon.help.AdSwitchHelper
import com.lbj.licommon.help.DialogHelper
import statusbar.StatusBarUtil
import logging.LogHolder
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoDetailNewActivity :
    MYBaseListActivity<ActivityVideoNewDetailBinding, VideoDetailNewViewModel, VideoBean>(),
    VideoDetailNewViewModel.ViewModelAction {

    private var mNativeAdHelper: AhzyNativeAdHelper? = null

    /**
     * Koin builds the view model with the intent extras as its parameter, so the bundle passed to
     * start reaches it this way.
     */
    override val mViewModel: VideoDetailNewViewModel by viewModel {
        parametersOf(intent.extras)
    }

    override val mAdapter: CommonAdapter<VideoBean> =
        getCommonAdapter(R.layout.item_home_video_listview)

    /**
     * Created on first use by LoadingDialogFactory and then reused, so every download in this
     * activity shows the same dialog instance.
     */
    private val mProgressDialogDelegate = lazy(LoadingDialogFactory)
    /**
     * The cast holds because the factory always builds a LoadingDialog. DownloadStateCollector
     * reads this property to update and dismiss the dialog.
     */
    val mProgressDialog: LoadingDialog
        get() = mProgressDialogDelegate.value as LoadingDialog


    // =================  保存视频  =========================
    private fun handleFileSave() {
        // Asks for both storage permissions with an explanation text; the trailing lambda calls
        // saveVideo.
        reqPermission(
            this,
            PERMISSIONS.toList(),
            "存储权限说明:\n保存当前视频到本地，需要访问您的存储空间权限",
            "拒绝权限后，如需使用需要再次申请",
            {
                ToastUtil.show(this@VideoDetailNewActivity, "操作失败，请重新尝试~")
            },
            null
        ) {
            saveVideo()
        }
    }

    private fun saveVideo() {
        // Naming by timestamp, as in video_<millis>.mp4, gives each download its own file even
        // when the same video is saved twice.
        val fileName = "video_${System.currentTimeMillis()}.mp4"

        val mDirPath: String = PathConstants.ROOT_PATH
        // Up to Q the file goes under PathConstants.ROOT_PATH/video, where the collector only asks
        // the scanner to index it. Above Q it goes to the app's DCIM folder on the first external
        // volume, and the collector copies it from there into MediaStore.
        val dirPath =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) "${PathConstants.ROOT_PATH}/video" else "${
                ContextCompat.getExternalFilesDirs(
                    this@VideoDetailNewActivity,
                    Environment.DIRECTORY_DCIM
                )[0].absolutePath
            }${File.separator}vedioclean/video"
        // Created in advance so the download can write the file into this directory.
        File(dirPath).apply { if (!exists()) mkdirs() }

        val file = File(dirPath, fileName)
        val videoUrl = mViewModel.oVideoDetailBean.value?.videoUrl ?: run {
            ToastUtil.show(this@VideoDetailNewActivity, "操作失败，请重新尝试~")
            return
        }
        // The dialog is shown before the download starts; DownloadStateCollector advances it on
        // progress and dismisses it on success or failure.
        mProgressDialog.setMargin(60).setOutCancel(true)
            .show(supportFragmentManager)
        // The download runs in the activity's lifecycle scope, so it is cancelled on destroy. No
        // download starts if the detail or its URL has not loaded yet.
        lifecycleScope.launch {
            // The launch block's own scope is handed to the collector, which uses it for
            // addVideoDownload after a successful save.
            downloadFile(videoUrl, file)
                .collect(DownloadStateCollector(this@VideoDetailNewActivity, file, this))
        }
    }

    companion object {

        /**
         * Opens this activity with bundle as its extras, which later feed the view model.
         */
        fun start(any: Any, bundle: Bundle) {
            FragmentLauncher.from(any).startActivity(VideoDetailNewActivity::class.java, bundle)
        }

        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onItemClick(itemView: View, view: View, item: VideoBean, position: Int) {
        VideoDetailNewActivity.start(this@VideoDetailNewActivity, Bundle().apply {
            // Opens a fresh detail screen for the tapped item; item.id!! throws if the item has no
            // id.
            putInt("intent_video_detail_id", item.id!!)
        })
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    override fun isSupportToolbar(): Boolean = false

    override fun loadVideoDetailSuccess() {
        // MainScope creates a new scope that is not tied to the activity's lifecycle, and
        // Dispatchers.Main keeps the view work on the UI thread.
        MainScope().launch(Dispatchers.Main) {
            val nativeAdView = mViewBinding.nativeAdView
            // Hidden when ads are disabled; the interaction listener below is attached either way.
            nativeAdView.visibility =
                if (AdSwitchHelper.isAdDisabled(this@VideoDetailNewActivity)) View.GONE else View.VISIBLE
            AhzyNativeAdHelper(this@VideoDetailNewActivity).setCSJAdViewInteractionListener(nativeAdView)
            DialogHelper.show(this@VideoDetailNewActivity, NoOpUnitAction)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this)
        mViewBinding.lifecycleOwner = this
        mViewModel.setViewModelAction(this)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.headerLayout.setOnLeftImageViewClickListener { finish() }

        // Fetching before observing still works, because LiveData hands its latest value to an
        // observer when it becomes active.
        mViewModel.onFetchData()

        // 获取元数据
        mViewModel.oVideoDetailBean.observe(this) {
            // 视频播放
            LogHolder.debug("视频播放地址：${mViewModel.oVideoDetailBean.value?.videoUrl}")
            mViewBinding.videoPlayer.setGlobaEnable(true)
            // Each new detail value resets the player's source to that URL and title and starts
            // playback immediately.
            mViewBinding.videoPlayer.setDataSource(
                mViewModel.oVideoDetailBean.value?.videoUrl, mViewModel.oVideoDetailBean.value?.title
            )// 自动播放
            mViewBinding.videoPlayer.startPlayVideo()
            yi.b.d().play()
        }

        mViewBinding.videoPlayer.setOnVideoEventListener(object : xi.a_2() {
            override fun onPlayerStatus(videoPlayerState: Int) {
                super.onPlayerStatus(videoPlayerState)
                LogHolder.debug("videoPlayerState>>>>${videoPlayerState}")
            }

            override fun onPlayingPresent(
                currentDurtion: Long, totalDurtion: Long, bufferProgress: Int
            ) {
                super.onPlayingPresent(currentDurtion, totalDurtion, bufferProgress)
                LogHolder.debug("currentDurtion>>>${currentDurtion};>>>>>>totalDurtion>>>${totalDurtion}")
                // 5 * 1000 = 5000, so this branch is entered once currentDurtion reaches 5000 and
                // again on every later progress callback.
                if (currentDurtion >= (5 * 1000)) {
                    // Matches only while the play limit is on and playback is not yet marked
                    // complete; the !! throws if that LiveData holds no value. The branch only
                    // logs.
                    if (CommonUtils.isVipPlayLimitEnabled() && !mViewModel.oVideoPlayCompleteStatus.value!!) {
                        LogHolder.debug("已经播放五秒，弹出VIP遮罩层")
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle callback is forwarded to yi.b.d() after the superclass has handled it.
        yi.b.d().onDestroy()
    }

    override fun onPause() {
        super.onPause()
        yi.b.d().onPause()
    }

    override fun onResume() {
        super.onResume()
        yi.b.d().onResume()
    }

    fun onClickAdUnlock(view: View) {
    }

    override fun payVipSuccess() {
        // Marking play as complete stops the five-second check from matching; the player is then
        // shown and playback restarts.
        mViewModel.oVideoPlayCompleteStatus.value = true
        mViewBinding.videoPlayer.visibility = View.VISIBLE
        yi.b.d().play()
        mViewBinding.videoPlayer.startPlayVideo()
    }

    fun onClickOpenVip(view: View) {
    }

    fun onClickDownload(view: View) {
        // VIP users always continue. Other users continue only if free download is enabled;
        // otherwise the tap does nothing and shows no message.
        if (!AhzyUserHelper.isVip(this)) {
            if (!CommonUtils.isFreeDownloadEnabled()) {
                return
            }
        }
        handleFileSave()
    }

    fun onClickCollect(view: View) {
        // Only an explicit true counts as collected; false or no value adds the video instead.
        if (mViewModel.oVideoCollectStatus.value == true) {
            mViewModel.cancelVideoCollect({
                // Both success paths post CollectHandleEvent on the default EventBus; the failure
                // paths only show a toast.
                EventBus.getDefault().post(CollectHandleEvent())
                ToastUtil.show(this@VideoDetailNewActivity, "取消收藏成功")
            }, {
                ToastUtil.show(this@VideoDetailNewActivity, "取消收藏失败")
            })
        } else {
            mViewModel.addVideoCollect({
                EventBus.getDefault().post(CollectHandleEvent())
                ToastUtil.show(this@VideoDetailNewActivity, "添加收藏成功")
            }, {
                ToastUtil.show(this@VideoDetailNewActivity, "添加收藏失败")
            })
        }
    }

}
