/*
 * Sets up a CommonBindDialog to show the traceless layout at full width. It then hands the view
 * binding to TracelessDialogBindAction.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding
import com.rainy.dialog.CommonBindDialog

class HomeDialogBindAction(
    private val dialog: Dialog?,
    private val fragment: HomePageFragment,
) : (CommonBindDialog<DialogTracelessLayoutBinding>) -> Unit {

    override fun invoke(commonBindDialog: CommonBindDialog<DialogTracelessLayoutBinding>) {
        commonBindDialog.layoutId = R.layout.dialog_traceless_layout
        commonBindDialog.setWidthScale(1.0f)
        commonBindDialog.applyStyle()
        // The outer dialog goes along so that a later click can cancel it together with the newly
        // bound dialog.
        commonBindDialog.action = TracelessDialogBindAction(
            dialog,
            fragment,
        )
    }
}
