/*
 * View model without fields; initData is an empty override here.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class HomeViewModel(app: Application) : BaseViewModel(app) {


    override fun initData() {}
}
