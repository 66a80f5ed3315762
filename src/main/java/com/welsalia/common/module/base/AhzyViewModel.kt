package com.welsalia.common.module.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope

/**
 * View model base of the maker's common module: gives the application and its context.
 */
open class AhzyViewModel(val app: Application) : BaseViewModel(app) {
    val mContext: Context get() = app

    /** Runs [block] off the main thread in this view model's scope; see [CoroutineTask]. */
    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineTask<T> = CoroutineTask(viewModelScope, block)
}
