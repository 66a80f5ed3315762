/*
 * Sets up the video dialog: the bound layout, full width, 80% of the height, horizontally centred,
 * with a DialogBindAction built around the same dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.view.Gravity
import com.norratix.guigeinvisiblebrowser.R
import com.rainy.dialog.CommonBindDialog
import com.norratix.guigeinvisiblebrowser.databinding.DialogVideoBinding

/**
 * Being a Function1, it can be passed wherever a builder lambda is expected, as adShow does.
 */
object BindDialogConfig : Function1<CommonBindDialog<DialogVideoBinding>, Unit> {
    override fun invoke(dialog: CommonBindDialog<DialogVideoBinding>) {
        dialog.apply {
            layoutRes = R.layout.dialog_video
            widthRatio = 1.0f
            heightRatio = 0.8f
            gravity = Gravity.CENTER_HORIZONTAL
            action(DialogBindAction(dialog))

        }
    }


}
