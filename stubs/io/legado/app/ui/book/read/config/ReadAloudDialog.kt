// Stand-in for the outside e-book reader module's ReadAloudDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read.config

import android.view.View
import androidx.viewbinding.ViewBinding
import io.legado.app.base.BaseDialogFragment

open class ReadAloudDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun onViewClicked(dialog: ReadAloudDialog, view: View?) {
        }

        @JvmStatic
        fun g(dialog: ReadAloudDialog, view: View?) {
        }

        @JvmStatic
        fun y(binding: ViewBinding, dialog: ReadAloudDialog, view: View?) {
        }
    }
}
