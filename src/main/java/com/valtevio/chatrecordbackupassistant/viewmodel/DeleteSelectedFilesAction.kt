/*
 * Shows a deleting message first, then deletes the file at each selected entry's filePath, in list
 * order.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import com.valtevio.chatrecordbackupassistant.model.BackupFile

import java.io.File

class DeleteSelectedFilesAction(
    private val viewModel: BackupViewModel,
    private val selectList: List<BackupFile>
) {
    fun run() {
        viewModel.showToast("正在删除")
        selectList.forEach {
            File(it.filePath).delete()
        }
    }
}
