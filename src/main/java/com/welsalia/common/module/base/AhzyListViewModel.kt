package com.welsalia.common.module.base

import android.app.Application
import android.content.Context
import com.welsalia.base.arch.list.BaseListViewModel

/**
 * List view model of the maker's common module: gives the application and its context.
 */
abstract class AhzyListViewModel<T>(val app: Application) : BaseListViewModel<T>(app) {
    val mContext: Context get() = app
}
