/*
 * Binds the home ad dialog. The binding gets the view model's countdown text and a lifecycle
 * owner. The confirm button gets a listener built from onClickOK, the dialog and the binding. The
 * close button gets a DialogDismissListener tied to the same dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.norratix.guigeinvisiblebrowser.databinding.DialogHomeAdLayoutBinding

class AdDialogBinder(
    private val model: HomePageViewModel,
    private val owner: LifecycleOwner,
    private val onClickOK: (Dialog) -> Unit
) : (DialogHomeAdLayoutBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogHomeAdLayoutBinding, dialog: Dialog) {
        binding.setCountdown(model.countdownText)
        // The lifecycle owner is needed for LiveData bound in the layout to update the views.
        binding.setLifecycleOwner(owner)
        binding.dialogNotarize.setOnClickListener(com.drake.brv.a_2(1, onClickOK, dialog, binding))
        val dialogClose = binding.dialogClose
        dialogClose.setOnClickListener(DialogDismissListener(dialog, 2))
    }

}
