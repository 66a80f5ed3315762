/*
 * Sets up a reward dialog once its binding and Dialog exist. It starts an endlessly reversing
 * scale pulse, ties that pulse to the root view's window attachment, starts a countdown held on
 * the fragment, and wires the close, confirm and primary click handlers. The animator is started
 * right away, restarted on reattach only if it is not already running, and cancelled on detach.
 * This stops it from running once the view leaves the window.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list

import android.animation.ValueAnimator
import android.app.Dialog
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator

import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding
import com.rainy.dialog.CommonBindDialog

class RewardDialogSetup(
    private val fragment: SearchHistoryListFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
    private val bindDialog: CommonBindDialog<DialogRewardBinding>
) : (DialogRewardBinding, Dialog) -> Unit {
    override fun invoke(
        dialogBinding: DialogRewardBinding,
        dialog: Dialog
    ) {
        // 缩放动画
        val animator: ValueAnimator = ValueAnimator.ofFloat(0.9f, 1.1f).apply {
            duration = 500
            interpolator = AnticipateOvershootInterpolator()
            // With INFINITE and REVERSE, the scale swings from 0.9 to 1.1 and back, 500 ms each
            // way. The overshoot interpolator pushes it past each end first.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }.apply {
            addUpdateListener(DialogAnimatorListener(dialogBinding, 0))
        }

        animator.start()

        dialogBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!animator.isStarted) animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })

        // 倒计时
        with(fragment) {
            // Assigning to the fragment's countDownTimer replaces any timer reference the fragment
            // held before.
            countDownTimer = RewardCountDownTimer(
                dialogBinding,
                bindDialog,
                this
            ).start()
        }

        dialogBinding.apply {
            setOnClickClose(closeClickListener)

            setOnClickConfirm(confirmClickListener)

            setOnClickPrimary(confirmPayClickListener)
        }
    }
}
