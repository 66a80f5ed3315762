/*
 * Click handler that takes a kind and three untyped arguments. Kind 0 casts them to a row holder,
 * a binder adapter and a BinderProvider, and looks up the clicked item by its header-adjusted
 * position. Any other kind casts them to a TocRegexAdapter, an ItemViewHolder and a
 * TxtTocRuleDialog, and hands the click to TocRegexAdapter.onItemViewClick.
 */
package app.listener

import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import app.binding.BinderProvider

/**
 * Each argument's real type depends on kind, so a mismatched combination throws ClassCastException
 * inside onClick.
 */
class MultiTypeClickListener(
    private val kind: Int,
    private val target: Any,
    private val second: Any,
    private val third: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = second as BaseBinderAdapter
                val provider = third as BinderProvider
                viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
                    if (bindingAdapterPosition != -1) {
                        // With two headers, adapter position 5 maps to data index 3.
                        val position = bindingAdapterPosition - adapter.headerLayoutCount
                        // item lookup only; nothing else is done with it
                        adapter.data.getOrNull(position)
                    }
                }
            }
            else -> {
                val adapter = target as TxtTocRuleDialog.TocRegexAdapter
                val holder = second as ItemViewHolder
                val dialog = third as TxtTocRuleDialog
                // The clicked view is passed on unchanged.
                TxtTocRuleDialog.TocRegexAdapter.onItemViewClick(adapter, holder, dialog, v)
            }
        }
    }
}
