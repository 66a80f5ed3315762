/*
 * Opens a rename dialog when the rename button in the "more" dialog is tapped. The new dialog's
 * close button cancels only that dialog. Its confirm button goes to RenameConfirmClickListener,
 * which gets both dialogs so that it can close both after a rename.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list

import android.app.Dialog
import android.view.View

import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.databinding.DialogRenameLayoutBinding

class RenameClickListener(
    private val position: Int,
    private val dialog: Dialog?,
    private val history: SearchHistory,
    private val fragment: CollectHistoryListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Shows the rename dialog on top of the fragment
        com.rainy.dialog.b.a {
            this.w = R.layout.dialog_rename_layout
            this.p(0.8f)
            this.v = { dialogRenameLayoutBinding: DialogRenameLayoutBinding, dialog: Dialog? ->
                dialogRenameLayoutBinding.dialogClose.setOnClickListener {
                    dialog?.cancel()
                }
                dialogRenameLayoutBinding.dialogNotarize.setOnClickListener(
                    RenameConfirmClickListener(
                        dialogRenameLayoutBinding,
                        history,
                        fragment,
                        position,
                        dialog,
                        this@RenameClickListener.dialog
                    )
                )
            }
        }.q(fragment)
    }
}
