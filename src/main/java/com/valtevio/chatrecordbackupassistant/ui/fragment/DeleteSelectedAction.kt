/*
 * Runs the history screen's delete command across all file types. It gathers the selected entries
 * from the image, video, audio and document lists of the screen's BackupViewModel and shows a
 * toast when nothing is picked. Otherwise it deletes them in a background task and hands success
 * or failure to the matching action.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.DeleteFailureAction
import com.valtevio.chatrecordbackupassistant.viewmodel.DeleteSelectedFilesAction
import com.valtevio.chatrecordbackupassistant.viewmodel.DeleteSuccessAction
import com.valtevio.chatrecordbackupassistant.viewmodel.SelectedFilesFilter

class DeleteSelectedAction(private val historyFragment: BackupHistoryFragment) : () -> Unit {

    override fun invoke() {
        // 跨不同类型的文件的删除功能在这里
        historyFragment.run {
            with(viewModel as BackupViewModel) {
                val selectedFiles = SelectedFilesFilter(imageFiles) +
                        SelectedFilesFilter(videoFiles) +
                        SelectedFilesFilter(audioFiles) +
                        SelectedFilesFilter(documentFiles)

                if (selectedFiles.isEmpty()) {

                    showToast("您还未选择要删除的文件")
                } else {
                    // Deletion runs inside execute, and the success and failure handlers are
                    // attached to the returned task afterwards. Each handler gets the same
                    // BackupViewModel.
                    val bg = execute { DeleteSelectedFilesAction(this@with, selectedFiles).run() }
                    bg.onSuccess { DeleteSuccessAction(this@with).run() }
                    bg.onError { DeleteFailureAction(this@with).run() }
                }
            }
        }
    }
}
