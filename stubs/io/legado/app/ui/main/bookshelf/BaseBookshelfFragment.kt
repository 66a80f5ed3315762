// Stand-in for the outside e-book reader module's BaseBookshelfFragment: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.main.bookshelf

import androidx.fragment.app.Fragment

open class BaseBookshelfFragment : Fragment() {
    companion object {
        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun dispatchResult(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
