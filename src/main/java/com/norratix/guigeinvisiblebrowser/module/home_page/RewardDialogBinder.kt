/*
 * Binds the reward dialog and starts its countdown. Each tick writes the remaining whole seconds
 * into the button text. On finish, the dialog is dismissed and a reward ad is shown; the ad's
 * callback clears delete mode and opens the search history. The timer is stored on the fragment,
 * so the dialog's buttons and onDestroy can cancel it. The three listeners are only attached to
 * the binding.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import com.norratix.guigeinvisiblebrowser.databinding.DialogHomeRewardBinding
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

class RewardDialogBinder(
    private val fragment: HomePageFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
    private val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogHomeRewardBinding>?>,
    private val dialog: CommonBindDialog<DialogHomeRewardBinding>
) : (DialogHomeRewardBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogHomeRewardBinding, dialogWindow: Dialog) {
        // 5100 ms rather than 5000, so the first tick reads 5: ticks arrive at about 5100, 4100,
        // 3100, 2100 and 1100 ms left, and integer division by 1000 shows 5S down to 1S.
        fragment.countDownTimer = object : CountDownTimer(5100, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds: Long = millisUntilFinished / 1000
                binding.rewadShiping.text = "立即体验1次 ($seconds" + "S)"

            }

            override fun onFinish() {
                // The dialog is read through the Ref, which showRewardDialog has filled before
                // showing it.
                bindDialogRef.element?.let { it.dismiss() }

                // The ad is shown with the dialog as its source, and navigation happens only in
                // its callback.
                DialogHelper.showRewardAd(dialog) {
                    fragment.undelete()
                    SearchHistoryListFragment.start(fragment)
                }

            }
        }
        fragment.countDownTimer!!.start()
        // The close, confirm and primary listeners come from showRewardDialog and are only passed
        // on to the binding here.
        binding.setOnClickClose(closeClickListener)
        binding.setOnClickConfirm(confirmClickListener)
        binding.setOnClickPrimary(confirmPayClickListener)
    }


}
