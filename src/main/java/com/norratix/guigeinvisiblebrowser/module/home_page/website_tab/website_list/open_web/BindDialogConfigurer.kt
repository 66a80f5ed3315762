/*
 * Sets up a CommonBindDialog for the traceless layout: full screen width, the window style
 * applied, and TracelessDialogInitializer installed to wire its views. It holds no state, so the
 * single shared instance is reused.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import com.norratix.guigeinvisiblebrowser.R
import com.rainy.dialog.CommonBindDialog
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding

class BindDialogConfigurer : Function1<CommonBindDialog<DialogTracelessLayoutBinding>, Unit> {

    override fun invoke(dialog: CommonBindDialog<DialogTracelessLayoutBinding>) {
        dialog.setLayoutId(R.layout.dialog_traceless_layout)
        dialog.setWidthRatio(1.0f)
        dialog.applyWindowStyle()
        dialog.setInitializer(TracelessDialogInitializer.instance)
    }

    companion object {
        @JvmField
        val instance: BindDialogConfigurer = BindDialogConfigurer()
    }
}
