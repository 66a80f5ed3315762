// Stand-in for the outside e-book reader module's BaseReadBookActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read

import androidx.appcompat.app.AppCompatActivity

open class BaseReadBookActivity : AppCompatActivity() {
    companion object {
        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun t(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
