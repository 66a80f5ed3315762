/*
 * Wires the traceless dialog's views once the binding exists, giving the root layout a
 * DialogDismissListener built from the dialog and the value 3. It holds no state, so one shared
 * instance serves every dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding

class TracelessDialogInitializer :
    Function2<DialogTracelessLayoutBinding, Dialog?, Unit> {

    /**
     * The dialog may be null and is passed on unchanged to the listener.
     */
    override fun invoke(binding: DialogTracelessLayoutBinding, dialog: Dialog?) {
        binding.dialogTracelessLayout.setOnClickListener(
            DialogDismissListener(
                dialog,
                3
            )
        )
    }

    companion object {
        @JvmField
        val instance: TracelessDialogInitializer = TracelessDialogInitializer()
    }
}
