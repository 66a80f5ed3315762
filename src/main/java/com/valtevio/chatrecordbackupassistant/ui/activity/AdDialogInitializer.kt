/*
 * Configures the ad dialog and wires up its contents. The block handed to the dialog receives the
 * binding and the dialog. It starts an AdCountDownTimer and stores it on the activity so it can be
 * cancelled later. It also sets two click handlers: the ad label leads to a reward ad, and the
 * close icon unlocks at once.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import android.view.Gravity
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.DialogAdBinding
import com.rainy.dialog.CommonBindDialog

class AdDialogInitializer(
    private val backupActivity: BackupActivity
) : (CommonBindDialog<DialogAdBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogAdBinding>) {
        dialog.w = R.layout.dialog_ad
        dialog.j(Gravity.CENTER)

        dialog.v = { adDialogBinding, bindDialog ->

            backupActivity.countDownTimer = AdCountDownTimer(adDialogBinding, dialog, backupActivity).start()

            adDialogBinding.tvAd.setOnClickListener {
                bindDialog.dismiss()
                // BackupDismissAction calls unlock() and EnableFlagAction sets backupEnabled to
                // true. When each of them runs is decided inside showRewardAd.
                BackupDialogHelper.showRewardAd(
                    backupActivity,
                    BackupDismissAction(backupActivity),
                    EnableFlagAction(backupActivity)
                )
            }
            adDialogBinding.ivClose.setOnClickListener {
                bindDialog.dismiss()
                // Cancelling stops the timer's onFinish from dismissing and unlocking a second
                // time after this unlock.
                backupActivity.countDownTimer?.cancel()
                backupActivity.viewModel.unlock()
            }

        }


    }
}
