/*
 * Wires the reward dialog's views when the dialog is bound. It starts a RewardCountDownTimer over
 * the binding, dialog and fragment, keeps the started timer on the fragment, then attaches the
 * given close and confirm listeners to the binding.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.app.Dialog
import android.view.View

import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding
import com.rainy.dialog.CommonBindDialog

class RewardDialogBinder(
    private val fragment: DanceHomeFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val bindDialog: CommonBindDialog<DialogRewardBinding>
) : Function2<DialogRewardBinding, Dialog, Unit> {

    override fun invoke(binding: DialogRewardBinding, dialog: Dialog) {

        // The timer is started before the click listeners are set, and the started instance
        // returned by start() is kept.
        val timer = RewardCountDownTimer(
            binding,
            bindDialog,
            dialog,
            fragment
        ).start()

        // The fragment holds the only reference this class keeps to the running timer.
        fragment.countDownTimer = timer

        binding.onClickClose = closeClickListener
        binding.onClickConfirm = confirmClickListener
    }
}
