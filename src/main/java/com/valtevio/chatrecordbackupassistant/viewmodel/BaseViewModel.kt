/*
 * Base for the screen view models: each subclass must implement initData and may override
 * restoreState, whose default ignores the Bundle.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.base.AhzyViewModel
import toast.ToastUtil

abstract class BaseViewModel(app: Application) : AhzyViewModel(app) {

    val placeholderData = MutableLiveData<Any?>()
    val eventData = MutableLiveData<Any?>()

    open fun restoreState(
        bundle: Bundle
    ) {}


    abstract fun initData()

    /**
     * Shows the message through ToastUtil with the application context.
     */
    fun showToast(message:String) {
        ToastUtil.show(app, message)
    }
}
