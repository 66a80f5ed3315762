package com.welsalia.common.topon

import android.app.Activity
import android.view.ViewGroup

/**
 * Native (feed) ad helper of the maker's ad layer. Stand-in: the ad services are not part of this
 * build, so no ad loads and the container stays empty.
 */
class AhzyNativeAdHelper(private val activity: Activity) {

    /** Would load a native ad into [container]. */
    fun b(container: ViewGroup) {
    }
}
