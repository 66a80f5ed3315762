package com.valtevio.chatrecordbackupassistant.ui.base

import androidx.lifecycle.Observer
import io.legado.app.ui.association.AddToBookshelfDialog

/**
 *  function observer to set on livedata
 *     callback
 *     mode:
 *          0         invoke callback
 *          other     AddToBookshelfDialog.d
 */
class FunctionObserver(private val callback: (Any?) -> Unit, private val mode : Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            // null values are passed on unchanged, so the callback must accept null.
            0 -> callback.invoke(t)
            else -> AddToBookshelfDialog.d(t, callback)
        }

    }
}
