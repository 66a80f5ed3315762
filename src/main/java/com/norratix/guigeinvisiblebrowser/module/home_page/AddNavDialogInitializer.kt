package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import com.welsalia.teenager.b
import com.norratix.guigeinvisiblebrowser.databinding.DialogAddNavLayoutBinding

class AddNavDialogInitializer(
    val fragment: HomePageFragment,
) : Function2<DialogAddNavLayoutBinding, Dialog?, Unit> {

    /**
     * Both listeners receive the same dialog, which may be null. Close uses b with kind 1, and
     * confirm saves only valid input.
     */
    override fun invoke(binding: DialogAddNavLayoutBinding, dialog: Dialog?) {
        binding.dialogClose.setOnClickListener(b(dialog, 1))
        binding.dialogNotarize.setOnClickListener(AddNavConfirmClickListener(binding, fragment, dialog))
    }
}
