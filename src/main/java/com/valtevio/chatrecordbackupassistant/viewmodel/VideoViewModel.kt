/*
 * View model that stores nothing; initData is left empty.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class VideoViewModel(app: Application) : BaseViewModel(app) {


    override fun initData() {}
}
