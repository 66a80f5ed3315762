/*
 * Long-click handler for a provider multi-adapter row: it looks up the item under the holder's
 * header-adjusted position, then returns false.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import arch.base.BaseComponent

class ProviderLongClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseProviderMultiAdapter<*>,
    private val component: BaseComponent<*>,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // Header rows come first, so the data index is the adapter position minus
                // headerLayoutCount; plain indexing throws if the result is outside data.
                val position = bindingAdapterPosition - adapter.headerLayoutCount
                // item lookup only; nothing else is done with it
                adapter.data[position]
            }
        }
        return false
    }
}
