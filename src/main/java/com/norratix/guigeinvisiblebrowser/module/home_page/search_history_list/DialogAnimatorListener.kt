/*
 * Routes ValueAnimator frames to one of two targets chosen by kind: 0 pulses the reward dialog's
 * rewadShiping view by setting its scale, and any other value hands the frame to SmoothCheckBox's
 * static update handler.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list

import android.animation.ValueAnimator

import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

class DialogAnimatorListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // If target is not the type expected for this kind, this cast throws
                // ClassCastException.
                target as DialogRewardBinding

                target.rewadShiping.scaleX = animation.animatedValue as Float
                target.rewadShiping.scaleY = animation.animatedValue as Float
            }
            else -> {
                target as SmoothCheckBox

                SmoothCheckBox.onAnimatorUpdate(target, animation)
            }
        }

    }
}
