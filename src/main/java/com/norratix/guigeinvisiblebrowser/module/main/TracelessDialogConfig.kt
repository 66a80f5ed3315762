/*
 * Sets up the traceless dialog as a full-width, full-screen layout. It passes the given parent
 * dialog on to TracelessDialogAction, so the click handler there can reach both dialogs.
 */
package com.norratix.guigeinvisiblebrowser.module.main

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding
import com.rainy.dialog.CommonBindDialog

class TracelessDialogConfig(private val parentDialog: Dialog): (CommonBindDialog<DialogTracelessLayoutBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogTracelessLayoutBinding>) {
        bindDialog.apply {
            layoutId = R.layout.dialog_traceless_layout
            setWidthScale(1f)
            setFullScreen()
            setAction(TracelessDialogAction(parentDialog = parentDialog))
        }
    }
}
