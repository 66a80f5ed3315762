package com.welsalia.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the common module's audit ad view: the ad services are not part of this build, so
 * the view shows no ad and its close button only runs the caller's action.
 */
class AhzyAuditAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        /** The click on the view's close button: runs [action]. */
        @JvmStatic
        fun handleClick(action: () -> Unit, view: View) {
            action()
        }
    }
}
