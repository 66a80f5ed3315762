/*
 * Adapter for a list of BackupFile items shown with the item_audio_file layout. Every row's
 * binding receives its file and the same viewType passed in at construction. Selection handling
 * comes from BaseSelectRecyclerViewAdapter, which is told to allow multiple selections.
 */
package com.valtevio.chatrecordbackupassistant.ui.adapter

import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.ItemAudioFileBinding
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.ui.base.selectadapter.BaseSelectRecyclerViewAdapter
import selection.SelectableItem
import com.hfybl.mobilephonesynchronizationassistant.ui.base.select.SelectModel

class AudioAdapter(
    private val viewType: Int
) : BaseSelectRecyclerViewAdapter<BackupFile, ItemAudioFileBinding>(R.layout.item_audio_file) {

    override fun bindItem(binding: ItemAudioFileBinding, item: SelectableItem) {
        // The cast throws ClassCastException for any other SelectableItem. After it, item is
        // smart-cast to BackupFile.
        item as BackupFile
        binding.item = item
        binding.type = viewType
    }

    override val selectModel: SelectModel
        get() = SelectModel.multiple
}
