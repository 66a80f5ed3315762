// Stand-in for the outside e-book reader module's PageKeyDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read.config

import android.view.View
import androidx.viewbinding.ViewBinding
import io.legado.app.base.BaseDialogFragment

open class PageKeyDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun onViewClicked(binding: ViewBinding, view: View?) {
        }
    }
}
