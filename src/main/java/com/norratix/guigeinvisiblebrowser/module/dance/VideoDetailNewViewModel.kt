/*
 * Loads one video's detail through the list base class. loadList fetches it, decrypts the image
 * paths with the answer's prefix and iv, publishes the detail and the collect status, tells the
 * screen's ViewModelAction, and returns the recommended videos as the only page. The collect and
 * cancel calls change oVideoCollectStatus only on success and report to the caller's lambdas. A
 * VIP payment event is passed on to the same action.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.data.event.PayVipSuccessEvent
import com.norratix.guigeinvisiblebrowser.data.net.MainApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel
import com.norratix.guigeinvisiblebrowser.util.AesCipherUtil
import kotlinx.coroutines.launch
import logging.LogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One dance video ("intent_video_detail_id" in the screen's extras): its detail with the image
 * path decrypted, whether it is collected, the related videos as the list, and whether the
 * play limit is lifted (after a VIP payment).
 */
class VideoDetailNewViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle?) :
    MYBaseListViewModel<VideoBean>(app) {

    /**
     * This is 0 when there is no bundle or the key is absent.
     */
    private val videoId: Int = bundle?.getInt("intent_video_detail_id") ?: 0

    val oVideoDetailBean = MutableLiveData<VideoBean>()
    val oVideoCollectStatus = MutableLiveData(false)
    val oVideoPlayCompleteStatus = MutableLiveData(false)

    /**
     * The screen sets this. While it is null, the load and payment notifications are skipped.
     */
    private var mViewModelAction: ViewModelAction? = null

    interface ViewModelAction {
        fun loadVideoDetailSuccess()
        fun payVipSuccess()
    }

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    override fun isNeedEventBus(): Boolean = true

    /** Loads the detail; its related videos are the list, given once (no further pages). */
    override suspend fun loadList(): List<VideoBean> {
        // The first call moves pageIndex from 0 to 1. Any later call returns nothing, so the list
        // has one page until onRefresh sets it back to 0.
        if (pageIndex > 0) return emptyList()
        pageIndex++
        val data = mainApi.getVideoDetail(videoId)
        val prefix = data.urlPrefix.orEmpty()
        // Null or empty paths stay as they are. Otherwise the prefix goes before the decrypted
        // text, so prefix P and plain text "a.jpg" give P + "a.jpg".
        fun decrypt(path: String?) = if (path.isNullOrEmpty()) path else prefix + AesCipherUtil.decrypt(path, data.iv)
        data.content?.let {
            it.imgUrl = decrypt(it.imgUrl)
            oVideoDetailBean.value = it
        }
        // A null status counts as not collected.
        oVideoCollectStatus.value = data.collectStatus == true
        // This runs after oVideoDetailBean is set, so the screen can already read the detail here.
        mViewModelAction?.loadVideoDetailSuccess()
        // Each recommended item's image path is decrypted in place before the list is returned.
        return data.recommend.orEmpty().onEach { it.imgUrl = decrypt(it.imgUrl) }
    }

    override fun onRefresh() {
        // The reset comes before the base refresh, so the next loadList call fetches the detail
        // again.
        pageIndex = 0
        super.onRefresh()
    }

    fun addVideoCollect(success: () -> Unit, failure: () -> Unit) {
        // Collect status changes only on a successful call; on error only failure runs.
        execute { mainApi.addVideoCollect(videoId) }
            .onSuccess { oVideoCollectStatus.value = true; success() }
            .onError { failure() }
    }

    fun cancelVideoCollect(success: () -> Unit, failure: () -> Unit) {
        execute { mainApi.cancelVideoCollect(videoId) }
            .onSuccess { oVideoCollectStatus.value = false; success() }
            .onError { failure() }
    }

    /** Records the saved video in the user's download list. */
    fun addVideoDownload() {
        // Nothing is sent until a detail with an id has loaded.
        oVideoDetailBean.value?.id?.let { id -> viewModelScope.launch { addDownLoadList(id) } }
    }

    suspend fun addDownLoadList(id: Int) {
        try {
            // A failed call is only logged, and the caller is not told.
            mainApi.addVideoDownload(id)
        } catch (e: Exception) {
            LogHolder.error(e)
        }
    }

    /**
     * EventBus delivers this event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payVipSuccessEvent(event: PayVipSuccessEvent) {
        mViewModelAction?.payVipSuccess()
    }
}
