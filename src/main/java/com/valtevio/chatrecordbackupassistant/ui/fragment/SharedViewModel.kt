package com.valtevio.chatrecordbackupassistant.ui.fragment

import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseVMFragment

/**
 * The view model of type [T] that the nearest enclosing fragment holds, so pages share their
 * host's state; throws when no enclosing fragment holds one.
 */
inline fun <reified T : Any> Fragment.autoSharedViewModelOrThrow(): Lazy<T> = lazy {
    var owner = parentFragment
    while (owner != null) {
        val model = (owner as? BaseVMFragment<*, *>)?.mViewModel
        if (model is T) return@lazy model
        owner = owner.parentFragment
    }
    throw IllegalStateException("No enclosing fragment holds a ${T::class.java.simpleName}")
}
