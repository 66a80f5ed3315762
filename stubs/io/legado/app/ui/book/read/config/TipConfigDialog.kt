// Stand-in for the outside e-book reader module's TipConfigDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read.config

import android.view.View
import androidx.viewbinding.ViewBinding
import io.legado.app.base.BaseDialogFragment

open class TipConfigDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun n(dialog: TipConfigDialog, view: View?) {
        }

        @JvmStatic
        fun r(dialog: TipConfigDialog, view: View?) {
        }

        @JvmStatic
        fun onConfigViewClick(dialog: TipConfigDialog, binding: ViewBinding, view: View?) {
        }

        @JvmStatic
        fun d(dialog: TipConfigDialog, binding: ViewBinding, view: View?) {
        }

        @JvmStatic
        fun u(dialog: TipConfigDialog, binding: ViewBinding, view: View?) {
        }

        @JvmStatic
        fun p(dialog: TipConfigDialog, binding: ViewBinding, view: View?) {
        }

        @JvmStatic
        fun j(dialog: TipConfigDialog, binding: ViewBinding, view: View?) {
        }

        @JvmStatic
        fun t(dialog: TipConfigDialog, binding: ViewBinding, view: View?) {
        }
    }
}
