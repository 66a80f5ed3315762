/*
 * Shows the delete-success message, then reloads the file list through the view model.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

class DeleteSuccessAction(private val viewModel: BackupViewModel) {

    fun run() {
        viewModel.showToast("删除成功")
        viewModel.loadFiles()
    }

}
