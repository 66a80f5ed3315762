/*
 * Deletes one history row, has the fragment's view model reload the list, then cancels the dialog
 * if one was given.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list

import android.app.Dialog

import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory

class DeleteHistoryAction(
    private val history: SearchHistory,
    private val fragment: CollectHistoryListFragment,
    private val dialog: Dialog?
) : () -> Unit {
    override fun invoke() {
        history.delete()
        // The refresh runs after the delete, so the reloaded list no longer holds the row.
        fragment.mViewModel.onRefresh()
        dialog?.cancel()
    }
}
