package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

object ListHelper {

    /**
     * Rows are the same item when their data are equal; a row is unchanged only while it shows the very object of the
     * new list, so that it binds the list's own objects (whose delete or collect flags the page sets later).
     */
    @JvmStatic
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem === newItem

        // The row keeps its view and binds the new object in place.
        override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any = newItem
    }
}

/**
 * Adapter of a list screen: rows inflate layoutId, get the item as their viewModel variable (id 29)
 * and report taps to the screen's onItemClick.
 */
fun <T> BaseListFragment<*, *, T>.getCommonAdapter(layoutId: Int): CommonAdapter<T> =
    object : CommonAdapter<T>(ListHelper.getSimpleItemCallback(), 29, onItemClickListener = this) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }

/** The same adapter for a list activity. */
fun <T> BaseListActivity<*, *, T>.getCommonAdapter(layoutId: Int): CommonAdapter<T> =
    object : CommonAdapter<T>(ListHelper.getSimpleItemCallback(), 29, onItemClickListener = this) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
