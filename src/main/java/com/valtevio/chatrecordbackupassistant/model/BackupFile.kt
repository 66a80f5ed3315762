package com.valtevio.chatrecordbackupassistant.model

import androidx.databinding.ObservableBoolean
import selection.SelectableItem

/**
 * A file in the backup folder; the lists select it for export or deletion.
 */
class BackupFile(val filePath: String, val type: FileType) : SelectableItem {

    private val selected = ObservableBoolean(false)

    val select: Boolean get() = selected.get()

    override fun isSelect(): ObservableBoolean = selected

    override fun setSelect(select: Boolean) = selected.set(select)

    /** Flips the selection. */
    fun setAutoSelect() = selected.set(!selected.get())
}
