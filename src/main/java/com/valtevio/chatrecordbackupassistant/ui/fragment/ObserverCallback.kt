/*
 * Adapts a plain callback to a LiveData Observer. Type 0 forwards each value straight to the
 * callback, and any other type passes the value and callback to FileAssociationActivity.v.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import androidx.lifecycle.Observer
import io.legado.app.ui.association.FileAssociationActivity

class ObserverCallback(
    private val callback: (Any?) -> Unit,
    private val type: Int
) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                callback(value)
            }

            else -> {
                FileAssociationActivity.v(value, callback)
            }
        }
    }
}
