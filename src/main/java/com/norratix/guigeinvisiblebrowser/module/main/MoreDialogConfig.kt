/*
 * Configures the menu dialog that MainActivity opens as a full-width, bottom-anchored sheet with
 * 0.8 dim. Its content is filled by a MoreDialogBinder built around this same dialog wrapper.
 */
package com.norratix.guigeinvisiblebrowser.module.main

import android.view.Gravity
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.DialogMoreLayoutBinding
import com.rainy.dialog.CommonBindDialog

object MoreDialogConfig: (CommonBindDialog<DialogMoreLayoutBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogMoreLayoutBinding>) {
        bindDialog.apply {
            layoutId = R.layout.dialog_more_layout
            setGravity(Gravity.BOTTOM)
            setWidthScale(1f)
            setDimAmount(0.8f)
            setAction(MoreDialogBinder(this))
        }
    }
}
