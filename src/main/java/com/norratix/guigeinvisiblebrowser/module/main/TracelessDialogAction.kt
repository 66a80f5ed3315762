/*
 * Binds the full-screen traceless dialog so that tapping its root layout runs a
 * HomePageOptionClickListener holding both this dialog and the parent dialog given at
 * construction.
 */
package com.norratix.guigeinvisiblebrowser.module.main

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageOptionClickListener

class TracelessDialogAction(private val parentDialog: Dialog): (DialogTracelessLayoutBinding, Dialog) -> Unit {
    override fun invoke(dialogBinding: DialogTracelessLayoutBinding, dialog: Dialog) {
        dialogBinding.dialogTracelessLayout.setOnClickListener(HomePageOptionClickListener(2, dialog, parentDialog))
    }
}
