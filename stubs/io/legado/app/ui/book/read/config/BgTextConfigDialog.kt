// Stand-in for the outside e-book reader module's BgTextConfigDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read.config

import android.view.View
import io.legado.app.base.BaseDialogFragment
import io.legado.app.help.config.ReadBookConfig

open class BgTextConfigDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun o(dialog: BgTextConfigDialog, view: View?) {
        }

        @JvmStatic
        fun n(config: ReadBookConfig.Config, dialog: BgTextConfigDialog, view: View?) {
        }
    }
}
