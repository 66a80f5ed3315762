// Stand-in for the outside e-book reader module's FilePickerDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.file

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.BaseDialogFragment

open class FilePickerDialog : BaseDialogFragment() {
    open class FileAdapter {
        companion object {
            @JvmStatic
            fun b(adapter: FileAdapter, holder: ItemViewHolder, dialog: FilePickerDialog, view: View?) {
            }
        }
    }
    companion object {
    }
}
