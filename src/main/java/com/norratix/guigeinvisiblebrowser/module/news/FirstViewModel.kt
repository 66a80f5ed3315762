/*
 * Holds the news for FirstFragment. onPauseBundle records the "select_type" argument as sendFlag.
 * getList then requests news for that flag through NetworkService and posts the response's data to
 * newsList.
 */
package com.norratix.guigeinvisiblebrowser.module.news

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.CoroutineTask
import com.norratix.guigeinvisiblebrowser.data.net.NetworkService
import com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class FirstViewModel(app: Application) : MYBaseViewModel(app) {

    var sendFlag: Int? = null
    val newsList: MutableLiveData<List<NewsList>?> = MutableLiveData()

    fun getList() {
        CoroutineTask.onSuccess(
            execute {
                // Copies the mutable property into a local so the null check can smart-cast it. A
                // null flag sends no request, and newsList is set to null.
                val sendFlag = sendFlag
                if (sendFlag == null) {
                    null
                } else NetworkService.createService().getNewsService(sendFlag)
            },
        ) { result ->
            newsList.value = result?.data
        }

    }

    override fun onPauseBundle(bundle: Bundle?) {
        super.onPauseBundle(bundle)
        // getInt returns 0 when the bundle has no "select_type" key. So sendFlag is null only when
        // the bundle itself is null.
        sendFlag = bundle?.getInt("select_type")

    }
}
