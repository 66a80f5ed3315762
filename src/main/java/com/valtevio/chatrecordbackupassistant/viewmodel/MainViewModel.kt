package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class MainViewModel(app: Application) : BaseViewModel(app) {


    /**
     * Nothing to load; the body is empty to meet the abstract requirement.
     */
    override fun initData() {}
}
