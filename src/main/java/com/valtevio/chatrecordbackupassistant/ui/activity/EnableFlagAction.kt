package com.valtevio.chatrecordbackupassistant.ui.activity

/**
 * Sets the view model's backupEnabled to true. Nothing here ever resets it.
 */
class EnableFlagAction(private val activity: BackupActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.backupEnabled.value = true
    }
}
