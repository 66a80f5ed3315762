/*
 * Backs one page of the video detail pager: it reads a type id and page position from saved state
 * and exposes the saved "data" entry as live data. On creation it asks the video API for that
 * position and replaces the entry with the result. shareLink sends a text link to one named app
 * package, or shows a toast when no activity can take the intent.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import toast.ToastUtil
import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import com.norratix.guigeinvisiblebrowser.data.bean.ring.RingPageBean
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import kotlinx.coroutines.launch

class VideoDetailItemViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    dataSource: RingtoneHomeDataSource
) : MYBaseViewModel(app) {

    private val typeId : String = savedStateHandle["typeId"] ?: ""

    val pageIndex: Int = savedStateHandle["position"] ?: 0

    val detailData :MutableLiveData<VideoBean> = savedStateHandle.getLiveData("data")


    init {
        viewModelScope.launch {
            try {
            val videoApi = dataSource.videoApi
            // The pager position is passed as the page number with a page size of one, so each
            // position selects a single video.
            val baseBean = videoApi.videoList(typeId, pageIndex, 1)
            val ringPageBean = baseBean.data as RingPageBean
            val data = ringPageBean.data as List<VideoBean>
            // An empty list leaves detailData unchanged.
            data.firstOrNull()?.let { detailData.value = it }
            } catch (e: Exception) {
                // Keep any restored value when the request fails.
            }
        }
    }


    fun shareLink(fragmentActivity: FragmentActivity, link: String, packageName: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
            `package` = packageName
        }

// Verify that the intent will resolve to an activity
        if (sendIntent.resolveActivity(fragmentActivity.packageManager) != null) {
            fragmentActivity.startActivity(sendIntent)
        } else {
            ToastUtil.show(mContext, "未安装对应的应用")
        }
    }
}
