/*
 * View model with no state; its required initData does nothing.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class AudioViewModel(app: Application) : BaseViewModel(app) {


    override fun initData() {}
}
