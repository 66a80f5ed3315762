package com.norratix.guigeinvisiblebrowser.module.video

import android.view.Gravity
import com.norratix.guigeinvisiblebrowser.R
import com.rainy.dialog.CommonBindDialog

/**
 * Reusable DialogFactory setup giving a full-width dialog at 80% of the height.
 */
object BindDialogConfig : Function1<CommonBindDialog, Unit> {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.apply {
            layoutRes = R.layout.dialog_video
            widthRatio = 1.0f
            heightRatio = 0.8f
            gravity = Gravity.CENTER_HORIZONTAL
            action(DialogBindAction(dialog))

        }
    }


}
