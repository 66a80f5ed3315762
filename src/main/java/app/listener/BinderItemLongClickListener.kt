/*
 * Long-click handler for a row in a binder adapter: it turns the holder's adapter position into a
 * data index, looks up the row's binder and item, then returns false.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BinderItemLongClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseBinderAdapter
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // Header views take the first adapter positions, so with one header, adapter
                // position 3 gives data index 2; getOrNull gives null rather than throwing when
                // the index is past the end.
                val position = bindingAdapterPosition - adapter.headerLayoutCount
                adapter.getItemBinder(viewHolder.itemViewType)
                // item lookup only; nothing else is done with it
                adapter.data.getOrNull(position)
            }
        }
        return false
    }
}
