package com.norratix.guigeinvisiblebrowser.module.video

/** The callbacks the video dialog's buttons hand on. */
object VideoDialogCallbacks {
    /** Runs after the video dialog is closed from its reward button: nothing more to do. */
    val dismissAction: () -> Unit = EmptyUnitLambda
}
