/*
 * Adapter for BackupFile items shown with the item_image layout, binding only the file to each
 * row. Selection behaviour is inherited from BaseSelectRecyclerViewAdapter and set to multiple.
 */
package com.valtevio.chatrecordbackupassistant.ui.adapter

import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.ItemImageBinding
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.ui.base.selectadapter.BaseSelectRecyclerViewAdapter
import selection.SelectableItem
import com.hfybl.mobilephonesynchronizationassistant.ui.base.select.SelectModel

class ImageVideoAdapter :
    BaseSelectRecyclerViewAdapter<BackupFile, ItemImageBinding>(R.layout.item_image) {

    override fun bindItem(binding: ItemImageBinding, item: SelectableItem) {
        // Items that are not BackupFile fail here with ClassCastException. The smart cast lets
        // binding.item accept the item.
        item as BackupFile
        binding.item = item
    }

    override val selectModel: SelectModel
        get() = SelectModel.multiple
}
