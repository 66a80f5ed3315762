/*
 * Wires the traceless dialog's layout so a tap closes both the given dialog and the one bindDialog
 * holds, because the (dialog, bindDialog) argument order selects kind 0 of
 * CommonDialogClickListener.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding
import com.rainy.dialog.CommonBindDialog

class TracelessLayoutInitializer(
    val bindDialog: CommonBindDialog<DialogTracelessLayoutBinding>,
) : Function2<DialogTracelessLayoutBinding, Dialog?, Unit> {

    override fun invoke(binding: DialogTracelessLayoutBinding, dialog: Dialog?) {
        binding.dialogTracelessLayout.setOnClickListener(CommonDialogClickListener(dialog, bindDialog))
    }
}
