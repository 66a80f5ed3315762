package com.welsalia.base.arch.list.adapter

import android.view.View

/**
 * A list adapter that reports taps in its rows to its click listener; CommonAdapter is one.
 */
interface BaseAdapter<T> {

    /** Hands a tap on [view] in the row [itemView] holding [item] at [position] to the click listener. */
    fun dispatchItemClick(itemView: View, view: View, item: Any?, position: Int)

    companion object {
        /** A tap on [view] in the row of [holder]. */
        fun onItemClick(adapter: BaseAdapter<*>, holder: BaseViewHolder<*>, item: Any?, view: View) {
            adapter.dispatchItemClick(holder.itemView, view, item, holder.bindingAdapterPosition)
        }
    }
}
