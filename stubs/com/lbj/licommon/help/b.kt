package com.lbj.licommon.help

import android.content.Context

/**
 * Ad switch of the maker's ad layer. Stand-in: the ad service is not part of this build, so ads
 * count as switched off.
 */
object b {
    /** Whether ads are switched off for [context]. */
    @JvmStatic
    fun a(context: Context): Boolean = true
}
