package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel

class VideoListViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val dataSource: RingtoneHomeDataSource
) : MYBaseListViewModel<VideoBean>(app) {
    /**
     * Defaults to 58 until the first response posts the server's total; kept in saved state so it
     * survives process recreation.
     */
    val pageTotal: MutableLiveData<Int> = savedStateHandle.getLiveData("pageTotal", 58)
    val typeId = savedStateHandle.get<String>("id") ?: ""

    override suspend fun loadList(): List<VideoBean> {
        // postValue is used because this suspend load may finish off the main thread. A missing
        // "id" leaves typeId empty. Pages count from 0; each load moves on to the next page.
        return dataSource.videoApi.videoList(typeId, pageIndex++).data.let {
            pageTotal.postValue(it.total)
            it.data
        }
    }

    /** A refresh starts again at the first page. */
    override fun onRefresh() {
        pageIndex = 0
        super.onRefresh()
    }
}
