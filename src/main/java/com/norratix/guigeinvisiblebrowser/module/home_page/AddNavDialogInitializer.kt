package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.norratix.guigeinvisiblebrowser.databinding.DialogAddNavLayoutBinding

class AddNavDialogInitializer(
    val fragment: HomePageFragment,
) : Function2<DialogAddNavLayoutBinding, Dialog?, Unit> {

    /**
     * Both listeners receive the same dialog, which may be null. Close uses DialogDismissListener with kind 1, and
     * confirm saves only valid input.
     */
    override fun invoke(binding: DialogAddNavLayoutBinding, dialog: Dialog?) {
        binding.dialogClose.setOnClickListener(DialogDismissListener(dialog, 1))
        binding.dialogNotarize.setOnClickListener(AddNavConfirmClickListener(binding, fragment, dialog))
    }
}
