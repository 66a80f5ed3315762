/*
 * Extends AhzyVipViewModel. On construction, it gets the application instance and builds an
 * identity mapping over the app view model's user LiveData.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

import androidx.lifecycle.Transformations

import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.valtevio.chatrecordbackupassistant.app.MyApplication

class VipViewModel(
    app: Application
) : AhzyVipViewModel(app) {
    init {
        MyApplication.getAppInstance()
        // The mapped result is not kept
        Transformations.map(
            MyApplication.getAppViewModel().user
        ) { it }

    }
}
