/*
 * Shows a message saying that the files were exported to Download/appName.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

class ExportSuccessAction(
    private val viewModel: BackupViewModel,
    private val appName: String
) {
    fun run() {
        viewModel.showToast("已导出到 Download/${appName} 目录下")
    }

}
