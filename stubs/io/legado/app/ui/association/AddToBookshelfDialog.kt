// Stand-in for the outside e-book reader module's AddToBookshelfDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.association

import io.legado.app.base.BaseDialogFragment

open class AddToBookshelfDialog : BaseDialogFragment() {
    companion object {
        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun d(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
