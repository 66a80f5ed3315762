package com.lbj.licommon.help

import android.content.Context
import com.welsalia.common.util.CommonUtils

/**
 * Ad switch of the maker's ad layer: ads are off where the remote switches turn them off.
 */
object AdSwitchHelper {

    fun isAdDisabled(context: Context): Boolean = !CommonUtils.isAdEnabled()
}
