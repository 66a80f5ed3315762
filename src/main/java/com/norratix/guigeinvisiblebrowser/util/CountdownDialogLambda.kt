package com.norratix.guigeinvisiblebrowser.util

import android.view.View
import androidx.databinding.ViewDataBinding
import com.norratix.guigeinvisiblebrowser.R
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * Sets up the countdown dialog: it shows dialog_reward_second_3 for [millis], then closes and runs
 * [action]. [close] receives the dialog's view.
 */
class CountdownDialogLambda(
    private val close: Ref.ObjectRef<View?>,
    private val action: () -> Unit,
    private val millis: Long,
) : (CommonBindDialog<ViewDataBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<ViewDataBinding>) {
        dialog.layoutId = R.layout.dialog_reward_second_3
        dialog.action = { binding, shown ->
            close.element = binding.root
            binding.root.postDelayed({
                if (shown.isShowing) {
                    shown.dismiss()
                    action()
                }
            }, millis)
        }
    }
}
