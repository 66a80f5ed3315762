/*
 * Click handler whose kind picks one of two paths. Kind 0 treats its three arguments as a row
 * holder, a provider adapter and a component, and looks up the clicked row's item. Any other kind
 * treats them as a history list fragment, a SearchHistory entry and an optional Dialog. It then
 * shows a delete confirmation dialog in the fragment's activity, passing a DeleteHistoryAction
 * built from those three values, and finally reports the click to ThinkingData tracking.
 */
package app.listener

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norratix.guigeinvisiblebrowser.data.adapter.showHintDialog
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.DeleteHistoryAction
import arch.base.BaseComponent

/**
 * The arguments are untyped, and onClick casts them according to kind, so pairing a kind with the
 * wrong arguments throws ClassCastException.
 */
class HistoryDeleteClickListener(
    private val kind: Int,
    private val target: Any,
    private val second: Any,
    private val third: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = second as BaseProviderMultiAdapter<*>
                val component = third as BaseComponent<*>
                viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        // Plain indexing throws IndexOutOfBoundsException when the header-adjusted
                        // index is past the end of data.
                        val position = bindingAdapterPosition - adapter.headerLayoutCount
                        // item lookup only; nothing else is done with it
                        adapter.data[position]
                    }
                }
            }
            else -> {
                val fragment = target as CollectHistoryListFragment
                val item = second as SearchHistory
                // Here third may be null, which the cast to Dialog? allows.
                val dialog = third as Dialog?
                val activity = fragment.requireActivity()
                showHintDialog(
                    activity,
                    "确认删除吗?",
                    "删除后，记录无法恢复",
                    DeleteHistoryAction(
                        item,
                        fragment,
                        dialog
                    )
                )
                // Tracking runs only on this path, after the dialog has been requested.
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
