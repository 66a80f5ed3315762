/*
 * Click handler for two cases chosen by kind. Kind 0 treats its arguments as a row holder and a
 * provider multi-adapter, and resolves both the row's component and its item. Any other kind casts
 * them to a FontAdapter and a FileDoc and passes the click to FontAdapter.onFontItemClick.
 */
package app.listener

import android.util.SparseArray
import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.legado.app.ui.font.FontAdapter
import io.legado.app.utils.FileDoc
import arch.base.BaseComponent

class ProviderClickListener(
    private val kind: Int,
    private val target: Any,
    private val second: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only kind 0 is checked; every other value goes to the font path.
        when(kind) {
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = second as BaseProviderMultiAdapter<*>
                viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
                    if (bindingAdapterPosition != -1) {
                        val position = bindingAdapterPosition - adapter.headerLayoutCount
                        val itemViewType = viewHolder.itemViewType
                        // The value read through c is cast to a SparseArray and looked up by view
                        // type; a missing entry gives null, which fails the cast to non-null
                        // BaseComponent.
                        val component = (adapter.c.value as SparseArray<*>).get(itemViewType) as BaseComponent<*>
                        // item lookup only; nothing else is done with it
                        adapter.data[position]
                    }
                }
            }
            else -> FontAdapter.onFontItemClick(target as FontAdapter, second as FileDoc, v)
        }
    }
}
