/*
 * Attaches the close and open listeners given at construction to a DialogHongBinding each time the
 * dialog is bound.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import com.norratix.guigeinvisiblebrowser.databinding.DialogHongBinding

class RewardDialogBindAction(
    private val closeClickListener: View.OnClickListener,
    private val openClickListener: View.OnClickListener,
) : (DialogHongBinding, Dialog?) -> Unit {
    override fun invoke(dialogHongBinding: DialogHongBinding,
                        dialog: Dialog?,
    ) {
        dialogHongBinding.setOnClickClose(closeClickListener)
        dialogHongBinding.setOnClickOpen(openClickListener)

    }
}
