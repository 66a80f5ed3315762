package com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list

import android.os.CountDownTimer
import com.lbj.licommon.help.DialogHelper
import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding
import com.norratix.guigeinvisiblebrowser.module.privacy_video.PrivacyVideoListFragment
import com.rainy.dialog.CommonBindDialog

/**
 * The reward dialog's five-second countdown on its button; at the end the private video list
 * opens for VIP users while the dialog is still shown.
 */
class RewardCountDownTimer(
    private val dialogBinding: DialogRewardBinding,
    private val bindDialog: CommonBindDialog<DialogRewardBinding>,
    private val fragment: SearchHistoryListFragment
) : CountDownTimer(5 * 1000 + 100, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        dialogBinding.rewadShiping.text = "立即体验1次 (${millisUntilFinished / 1000}S)"
    }

    override fun onFinish() {
        if (bindDialog.isAdded) {
            DialogHelper.vipDialog(bindDialog) {
                PrivacyVideoListFragment.start(fragment)
            }
        }
    }
}
