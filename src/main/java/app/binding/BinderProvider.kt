package app.binding

import com.chad.library.adapter.base.binder.BaseItemBinder

/**
 * The row binder a BaseBinderAdapter hands to its click listeners.
 */
typealias BinderProvider = BaseItemBinder<*, *>
