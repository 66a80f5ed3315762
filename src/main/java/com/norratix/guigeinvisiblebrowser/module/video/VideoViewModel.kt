/*
 * Holds the video tab list, loaded from the data source when the view model is built, along with
 * the "typeId" argument and a total count that loadTotal fills in.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import com.norratix.guigeinvisiblebrowser.data.bean.ring.RingPageBean
import com.norratix.guigeinvisiblebrowser.data.bean.ring.TypeListBean
import com.norratix.guigeinvisiblebrowser.data.net.NetworkBoundResource
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class VideoViewModel(app: Application, savedStateHandle: SavedStateHandle, private val dataSource: RingtoneHomeDataSource) : MYBaseViewModel(app) {
    val tabList: NetworkBoundResource.CacheBoundResource<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>> =
        dataSource.videoTabList()

    val typeId = savedStateHandle.get<String>("typeId") ?: ""
    var position = 0

    /** How many videos the server has of the type that [loadTotal] asked for. */
    val total = MutableLiveData<Int>()

    fun loadTotal(typeId: String) {
        // Asks for page 0 of the given type with 1 as the third argument, keeps only the
        // response's total, and sets it only through onSuccess.
        execute { dataSource.videoApi.videoList(typeId, 0, 1).data.total }.onSuccess { total.value = it }
    }
}
