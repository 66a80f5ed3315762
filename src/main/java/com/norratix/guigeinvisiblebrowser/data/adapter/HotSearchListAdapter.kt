/*
 * Shows hot-search strings through data binding. Each row binding gets the string and its index,
 * which is found by looking the string up in the adapter's data.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.ItemHotSearchBinding

class HotSearchListAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemHotSearchBinding>>(R.layout.item_hot_search) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemHotSearchBinding>,
        item: String
    ) {
        holder.dataBinding?.apply {
            this.item = item
            this.position = getItemPosition(item)
        }
    }
}
