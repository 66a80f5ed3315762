/*
 * Binds the video dialog's two buttons: the reward button gets a listener holding bindDialog, and
 * the close button gets one holding the dialog itself.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Dialog
import app.click.ViewClickListener
import com.norratix.guigeinvisiblebrowser.databinding.DialogVideoBinding
import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.rainy.dialog.CommonBindDialog

class DialogBindAction(
    private val bindDialog: CommonBindDialog<DialogVideoBinding>,
) : Function2<DialogVideoBinding, Dialog?, Unit> {
    override fun invoke(dialogVideoLayoutBinding: DialogVideoBinding, dialog: Dialog?) {
        dialogVideoLayoutBinding.btnReward.setOnClickListener(
            ViewClickListener(
                bindDialog,
                3
            )
        )
        // The dialog may be null here and is passed to the listener as it is.
        dialogVideoLayoutBinding.btnCloseDialog.setOnClickListener(
            DialogDismissListener(dialog, 1)
        )
    }
}
