package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.databinding.DialogTipBinding

/** Sets up the cancel and confirm buttons of the tip dialog shown by [SearchFragment]. */
class TipDialogInitializer(
    private val fragment: SearchFragment,
) : (DialogTipBinding, Dialog) -> Unit {

    /**
     * Cancel only dismisses. Confirm clears the search history and dismisses.
     */
    override fun invoke(binding: DialogTipBinding, dialog: Dialog) {
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            fragment.mViewModel.clearHistory()
            dialog.dismiss()
        }
    }
}
