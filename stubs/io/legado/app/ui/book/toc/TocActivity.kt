// Stand-in for the outside e-book reader module's TocActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.toc

import androidx.appcompat.app.AppCompatActivity

open class TocActivity : AppCompatActivity() {
    companion object {
        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun invokeObserver(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
