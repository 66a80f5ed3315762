// Stand-in for the outside e-book reader module's ThemeListDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.config

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.BaseDialogFragment

open class ThemeListDialog : BaseDialogFragment() {
    open class Adapter {
        companion object {
            @JvmStatic
            fun onThemeItemClick(dialog: ThemeListDialog, holder: ItemViewHolder, view: View?) {
            }
        }
    }
    companion object {
    }
}
