// Stand-in for the outside e-book reader module's FileAssociationActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.association

import androidx.appcompat.app.AppCompatActivity

open class FileAssociationActivity : AppCompatActivity() {
    companion object {
        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun v(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun y(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
