package com.welsalia.common.module.base

import android.app.Application
import android.content.Context
import com.welsalia.base.arch.BaseViewModel

/**
 * View model base of the maker's common module: gives the application and its context.
 */
open class AhzyViewModel(val app: Application) : BaseViewModel(app) {
    val mContext: Context get() = app
}
