// Stand-in for the outside e-book reader module's HandleFileActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.file

import androidx.appcompat.app.AppCompatActivity

open class HandleFileActivity : AppCompatActivity() {
    companion object {
        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun v(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
