/*
 * Long-click handler that resolves a provider row's component by its view type and looks up its
 * item by header-adjusted position, then returns false.
 */
package app.listener

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import arch.base.BaseComponent

class ProviderTypeLongClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseProviderMultiAdapter<*>
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val position = bindingAdapterPosition - adapter.headerLayoutCount
                // The value read through c is cast to a SparseArray keyed by view type; if no
                // entry exists, get returns null and the cast to non-null BaseComponent throws.
                val component = (adapter.c.value as SparseArray<*>).get(viewHolder.itemViewType) as BaseComponent<*>
                // item lookup only; nothing else is done with it
                adapter.data[position]
            }
        }
        return false
    }
}
