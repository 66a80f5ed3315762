package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import com.welsalia.base.arch.list.ItemCallbackWithData

/**
 * Data-binding list adapter. Each row inflates getLayoutId(viewType); the item goes to the first
 * variable id, observer and observer2 to the following ids. A tap on a row reaches
 * onItemClickListener (or itemClickListener).
 */
abstract class CommonAdapter<T>(
    diffCallback: ItemCallbackWithData<T>,
    private vararg val variableIds: Int,
    private val onItemClickListener: OnItemClickListener<T>? = null,
    private val itemClickListener: OnItemClickListener<T>? = null,
    private val observer: Any? = null,
    private val observer2: Any? = null,
    private val onItemClick: OnItemClickListener<T>? = null
) : ListAdapter<T & Any, BaseViewHolder<ViewDataBinding>>(diffCallback), BaseAdapter<T> {

    fun interface OnItemClickListener<T> {
        fun onItemClick(itemView: View, view: View, t: T, position: Int)
    }

    abstract fun getLayoutId(viewType: Int): Int

    @Suppress("UNCHECKED_CAST")
    override fun dispatchItemClick(itemView: View, view: View, item: Any?, position: Int) {
        (onItemClickListener ?: itemClickListener ?: onItemClick)?.onItemClick(itemView, view, item as T, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false
        )
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        val values = listOf(item, observer, observer2)
        variableIds.forEachIndexed { index, id ->
            if (index < values.size) holder.binding.setVariable(id, values[index])
        }
        holder.binding.executePendingBindings()
        // A row click listener handed in as observer that no binding variable takes is the row's own.
        @Suppress("UNCHECKED_CAST")
        val rowObserver = (observer as? listener.LiveDataObserver<T>)?.takeIf { variableIds.size < 2 }
        val listener = onItemClickListener ?: itemClickListener ?: onItemClick
            ?: rowObserver?.let { OnItemClickListener<T> { itemView, view, t, pos -> it.onItemClick(itemView, view, t, pos) } }
        if (listener != null) {
            holder.itemView.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                if (pos != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    // Under a wrapping adapter (ad rows) pos is the wrapper's: the row's item is the one bound here.
                    listener.onItemClick(v, v, if (holder.bindingAdapter === this) getItem(pos) else item, pos)
                }
            }
            // Views the row's layout marks clickable (a delete or collect button) report their own taps.
            clickableChildren(holder.itemView).forEach { it.setOnClickListener(ui.listener.EngineChoiceListener(0, this, holder, item)) }
        }
    }

    private fun clickableChildren(view: View): List<View> =
        if (view !is ViewGroup) emptyList()
        else (0 until view.childCount).map { view.getChildAt(it) }.flatMap { listOfNotNull(it.takeIf { v -> v.isClickable }) + clickableChildren(it) }
}
