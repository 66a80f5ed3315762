/*
 * Configures a CommonBindDialog whose binding is DialogTracelessLayoutBinding: it sets the dialog
 * layout into w, calls p(1F) and n(), and attaches a TracelessLayoutInitializer built from the
 * same dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.R
import com.rainy.dialog.CommonBindDialog
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBinding

internal class BindDialogConfigurer : (CommonBindDialog<DialogTracelessLayoutBinding>) -> Unit {
    override fun invoke(config: CommonBindDialog<DialogTracelessLayoutBinding>) {
        config.run {
            w = R.layout.dialog_traceless_layout
            p(1F)
            n()
            v = TracelessLayoutInitializer(this)
        }
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        internal val bindDialogAction = BindDialogConfigurer()
    }
}
