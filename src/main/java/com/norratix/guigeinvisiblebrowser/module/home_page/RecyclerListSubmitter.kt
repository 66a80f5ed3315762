/*
 * Callback that submits each Novel list to whatever adapter the given RecyclerView holds at that
 * moment. The adapter must be a CommonAdapter, or the cast throws; the element type is not checked
 * at runtime.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norratix.guigeinvisiblebrowser.data.bean.Novel

internal class RecyclerListSubmitter(private val recyclerView: RecyclerView) : (List<Novel>) -> Unit {
    override fun invoke(it: List<Novel>) {
        (recyclerView.adapter as CommonAdapter<Novel>).submitList(it)
    }

}
