/*
 * Fills in the "more" dialog for one history row, used as a function that takes the inflated
 * binding and its dialog. It wires the cancel, delete and rename buttons, and passes the dialog to
 * each listener so that the listener can close it.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list

import android.app.Dialog

import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.databinding.DialogCollectHistoryMoreLayoutBinding

import app.listener.HistoryDeleteClickListener

class MoreDialogBinder(
    private val fragment: CollectHistoryListFragment,
    private val history: SearchHistory,
    private val position: Int
) : (DialogCollectHistoryMoreLayoutBinding, Dialog?) -> Unit {
    override fun invoke(dialogMoreBinding: DialogCollectHistoryMoreLayoutBinding, dialog: Dialog?) {
        dialogMoreBinding.tvCancel.setOnClickListener(DialogDismissListener(dialog, 1))
        dialogMoreBinding.tvDelete.setOnClickListener(
            HistoryDeleteClickListener(
                1,
                fragment,
                history,
                dialog
            )
        )
        // The adapter position is passed on so that a confirmed rename can redraw just that item.
        dialogMoreBinding.tvRename.setOnClickListener(
            RenameClickListener(
                position,
                dialog,
                history,
                fragment
            )
        )
    }
}
