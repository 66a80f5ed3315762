/*
 * Runs a three-second countdown for the ad dialog. Each one-second tick rewrites the tvAd label
 * with the whole seconds left. When time runs out, it closes the dialog through DialogHelper and
 * calls unlock() on the activity's view model.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import android.os.CountDownTimer
import com.valtevio.chatrecordbackupassistant.databinding.DialogAdBinding
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog

class AdCountDownTimer(
    private val adBinding: DialogAdBinding,
    private val dialog: CommonBindDialog<DialogAdBinding>,
    private val activity: BackupActivity
) : CountDownTimer(3100, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 3100 ms left shows 3 and 2100 ms left shows 2.
        adBinding.tvAd.text = "立即免费解锁${millisUntilFinished / 1000}S"
    }

    override fun onFinish() {
//      直接免费解锁
        DialogHelper.dismiss(dialog) {
            activity.viewModel.unlock()
        }
    }
}
