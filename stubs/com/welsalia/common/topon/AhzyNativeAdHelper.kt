package com.welsalia.common.topon

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Native-ad helper of the maker's ad layer. Stand-in: the ad service is not part of this build, so
 * no ad is loaded and a container handed to it stays empty.
 */
class AhzyNativeAdHelper(private val activity: Activity) {

    /** Would load a native ad into [container]; it is left empty. */
    fun b(container: ViewGroup?) {
        container?.removeAllViews()
    }

    /** Would watch the ad shown in [adView] for clicks and closes; there is none. */
    fun setCSJAdViewInteractionListener(adView: View) {
    }
}
