/*
 * Shows the export-failure message through the view model's showToast.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

class ExportFailureAction(private val viewModel: BackupViewModel) {

    fun run() {
        viewModel.showToast("导出失败")
    }

}
