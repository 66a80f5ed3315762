// Stand-in for the picture selector's camera view (com.luck.lib.camerax): a camera is a device this app does not drive; the view shows nothing and its button click does nothing.
package com.luck.lib.camerax

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class CustomCameraView(context: Context) : FrameLayout(context) {
    companion object {
        /** The camera view's button click, as DispatchClickListener forwards it. */
        @JvmStatic
        fun a(cameraView: CustomCameraView, view: View) {
        }
    }
}
