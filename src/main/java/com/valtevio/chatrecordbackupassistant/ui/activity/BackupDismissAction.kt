/*
 * When invoked, it calls unlock() on the given BackupActivity's view model, so it can be passed as
 * a plain callback.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

class BackupDismissAction(private val activity: BackupActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.unlock()
    }
}
