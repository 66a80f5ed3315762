// Stand-in for the outside e-book reader module's ReadStyleDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read.config

import android.view.View
import androidx.viewbinding.ViewBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.BaseDialogFragment

open class ReadStyleDialog : BaseDialogFragment() {
    open class StyleAdapter {
        companion object {
            @JvmStatic
            fun b(binding: ViewBinding, dialog: ReadStyleDialog, holder: ItemViewHolder, view: View?) {
            }
        }
    }
    companion object {
        @JvmStatic
        fun q(dialog: ReadStyleDialog, view: View?) {
        }
    }
}
