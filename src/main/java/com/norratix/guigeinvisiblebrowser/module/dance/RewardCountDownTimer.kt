/*
 * Counts down on the reward dialog and rewrites the button label each second. When the time runs
 * out, it shows the reward ad by itself, sets the fragment's watched flag on reward, and dismisses
 * the dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.app.Dialog
import android.os.CountDownTimer
import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding
import ads.RewardAdHelper
import com.norratix.guigeinvisiblebrowser.util.RewardWrapper
import com.rainy.dialog.CommonBindDialog

// 奖励弹窗倒计时,结束后记录已观看并关闭弹窗
class RewardCountDownTimer(
    private val dialogRewardBinding: DialogRewardBinding,
    private val bindDialog: CommonBindDialog<DialogRewardBinding>,
    private val dialog: Dialog?,
    private val fragment: DanceHomeFragment
) :
    CountDownTimer(5100, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The first tick comes at about 5100 ms, and 5100 / 1000 gives "5S". Later ticks show 4,
        // 3, 2, 1.
        dialogRewardBinding.rewadShiping.setText("免费听戏一次(" + millisUntilFinished / 1000 + "S)")
    }

    override fun onFinish() {

        RewardAdHelper.show(
            fragment.requireActivity(), bindDialog, RewardWrapper { fragment.mEditRewardAdWatched = true }
        )
        // Dismissed only when a Dialog was passed in.
        if (dialog != null) {
            dialog.dismiss()
        }
    }

}
