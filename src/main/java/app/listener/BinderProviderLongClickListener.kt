/*
 * Long-click handler for a provider row: it maps the holder's adapter position to a data index and
 * looks up the item, then returns false.
 */
package app.listener

import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.binding.BinderProvider

class BinderProviderLongClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseBinderAdapter,
    private val provider: BinderProvider,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // The literal -1 equals RecyclerView.NO_POSITION, which means the holder has no valid
        // adapter position, so there is nothing to look up.
        viewHolder.bindingAdapterPosition.let { bindingAdapterPosition ->
            if (bindingAdapterPosition != -1) {
                val position = bindingAdapterPosition - adapter.headerLayoutCount
                // item lookup only; nothing else is done with it
                adapter.data.getOrNull(position)
            }
        }
        // Returning false means the long click is not consumed.
        return false
    }

}
