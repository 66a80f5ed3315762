/*
 * View model whose only state is two lists, each created on the first access to its value.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application

class LeadViewModel(app: Application) : BaseViewModel(app) {

    val lazyItems = lazy { ArrayList<Any>() }
    val lazyStates = lazy { ArrayList<Any>() }

    override fun initData() {}

}
