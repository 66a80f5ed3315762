/*
 * Applies the name typed into the rename dialog to one history row. Text that is not empty is
 * saved as the row's name, the adapter item is redrawn and both dialogs are closed. Empty text
 * changes nothing and leaves both dialogs open.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list

import android.app.Dialog
import android.view.View

import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.databinding.DialogRenameLayoutBinding

class RenameConfirmClickListener(
    private val binding: DialogRenameLayoutBinding,
    private val history: SearchHistory,
    private val fragment: CollectHistoryListFragment,
    private val position: Int,
    private val renameDialog: Dialog?,
    private val moreDialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.dialogEtUrl.text.toString().isNotEmpty()) {
            history.name = binding.dialogEtUrl.text.toString()
            history.save()

            // Only the item at position is redrawn and the list is not reloaded, so position must
            // still be the index of history in the adapter.
            fragment.mAdapter.notifyItemChanged(position)

            renameDialog?.cancel()
            moreDialog?.cancel()
        }
    }
}
