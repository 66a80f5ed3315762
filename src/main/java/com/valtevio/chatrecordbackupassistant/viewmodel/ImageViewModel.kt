/*
 * View model holding nothing; initData performs no work at all.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class ImageViewModel(app: Application) : BaseViewModel(app) {


    override fun initData() {}
}
