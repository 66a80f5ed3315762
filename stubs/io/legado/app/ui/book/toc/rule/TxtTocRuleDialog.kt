// Stand-in for the outside e-book reader module's TxtTocRuleDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.toc.rule

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.BaseDialogFragment

open class TxtTocRuleDialog : BaseDialogFragment() {
    open class TocRegexAdapter {
        companion object {
            @JvmStatic
            fun onItemViewClick(adapter: TocRegexAdapter, holder: ItemViewHolder, dialog: TxtTocRuleDialog, view: View?) {
            }
        }
    }
    companion object {
        /** Back in the dialog's toolbar: closes it. */
        @JvmStatic
        fun onBackClick(dialog: TxtTocRuleDialog, view: View?) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
