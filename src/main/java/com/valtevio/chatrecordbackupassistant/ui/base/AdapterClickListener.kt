/*
 * Keeps the adapter passed in at construction and ignores the position, and its click handler only
 * reads the adapter's class without changing anything.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.view.View

class AdapterClickListener(adapter: BaseNativeRecyclerViewAdapter<*, *>, position: Int) :
    View.OnClickListener {

    private val mBaseRecyclerViewAdapter: BaseNativeRecyclerViewAdapter<*, *>

    override fun onClick(v: View?) {
        mBaseRecyclerViewAdapter.javaClass
    }

    init {
        mBaseRecyclerViewAdapter = adapter
    }
}
