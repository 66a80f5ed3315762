/*
 * Adapter that shows LogInfoEntity rows with item_log_info by passing each entity to the row's
 * data binding. Items are typed Any, so convert relies on casts to get a data-binding holder and a
 * LogInfoEntity.
 */
package com.valtevio.chatrecordbackupassistant.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.ItemLogInfoBinding
import com.valtevio.chatrecordbackupassistant.model.LogInfoEntity
import com.valtevio.chatrecordbackupassistant.ui.base.BaseRecyclerViewAdapter

class LogInfoAdapter :
    BaseRecyclerViewAdapter<Any, ItemLogInfoBinding>(R.layout.item_log_info) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val dataHolder = holder as BaseDataBindingHolder<*>
        val entity = item as LogInfoEntity
        // The holder and item casts throw on a mismatch, but the binding is taken as nullable, so
        // a missing binding just skips the row.
        val binding = dataHolder.dataBinding as ItemLogInfoBinding?
        binding?.item = entity
    }
}
