/*
 * Holds app-wide LiveData state, read elsewhere through MyApplication.getAppViewModel(): loading,
 * network-error and enabled flags, the current user, a status code, plus a persisted free-time
 * counter.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import delegate.serial

class AppViewModel(app: Application) : AhzyViewModel(app) {
    val loading = MutableLiveData(false)
    val netWorkErr = MutableLiveData(false)

    val enabled = MutableLiveData(false)
    val user = MutableLiveData<User?>()

    // Persisted value, defaults to -999
    var leftFreeTime: Int by serial(-999)

    val status = MutableLiveData(1)


}
