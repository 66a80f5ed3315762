package com.valtevio.chatrecordbackupassistant.ui.fragment

import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseVMFragment

/**
 * The view model of type [T] that the nearest enclosing fragment, or else the activity, holds, so
 * pages share their host's state; throws when none holds one.
 */
inline fun <reified T : Any> Fragment.autoSharedViewModelOrThrow(): Lazy<T> = lazy {
    var owner = parentFragment
    while (owner != null) {
        val model = (owner as? BaseVMFragment<*, *>)?.mViewModel
        if (model is T) return@lazy model
        owner = owner.parentFragment
    }
    val model = (activity as? BaseVMActivity<*, *>)?.mViewModel
    if (model is T) return@lazy model
    throw IllegalStateException("No enclosing fragment or activity holds a ${T::class.java.simpleName}")
}
