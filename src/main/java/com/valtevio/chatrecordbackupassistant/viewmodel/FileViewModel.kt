/*
 * View model with no state; its required initData is empty.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class FileViewModel(app: Application) : BaseViewModel(app) {


    override fun initData() {}
}
