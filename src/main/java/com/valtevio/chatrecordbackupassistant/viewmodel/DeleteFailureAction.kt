/*
 * Shows the delete-failure message through the view model's showToast.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

class DeleteFailureAction(private val viewModel: BackupViewModel) {

    fun run() {
        viewModel.showToast("删除失败")
    }

}
