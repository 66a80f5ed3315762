// Stand-in for the outside e-book reader module's ClickActionConfigDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read.config

import android.view.View
import io.legado.app.base.BaseDialogFragment

open class ClickActionConfigDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun handleClick(dialog: ClickActionConfigDialog, view: View?) {
        }

        @JvmStatic
        fun n(dialog: ClickActionConfigDialog, view: View?) {
        }
    }
}
