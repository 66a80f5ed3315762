/*
 * Wires the traceless dialog's views. Tapping the layout cancels both the bound dialog and the
 * outer dialog held from construction. The back view gets a MainClickListener built with the
 * fragment and 3.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import com.welsalia.common.module.main.MainClickListener
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding

class TracelessDialogBindAction(

    private val dialog: Dialog?,
    private val fragment: HomePageFragment,
) : (DialogTracelessLayoutBinding, Dialog?) -> Unit {
    override fun invoke(
        dialogTracelessLayoutBinding: DialogTracelessLayoutBinding,
        dialog: Dialog?
    ) {
        dialogTracelessLayoutBinding.dialogTracelessLayout.setOnClickListener(
            HomeDialogOptionClickListener(
                0,
                dialog,
                this.dialog
            )
        )
        dialogTracelessLayoutBinding.dialogBack.setOnClickListener(
            (MainClickListener(
                fragment,
                3
            ))
        )
    }
}
