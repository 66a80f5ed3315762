package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * View model of the mine page: the signed-in user and whether a newer version is out.
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    private val user = MutableLiveData<User?>(null)

    val oUser: LiveData<User?> get() = user

    val oIsNeedUpdate = MutableLiveData(false)

    /** Reads the user again from the account service. */
    fun refreshUser() {
        user.value = AhzyUserHelper.getUser(app)
    }
}
