package com.lbj.licommon.help

import android.content.Context
import com.welsalia.common.AhzyUserHelper

/**
 * VIP check of the maker's common layer: asks the user helper whether the user is VIP.
 */
object VipHelper {

    fun isVip(context: Context?): Boolean = context != null && AhzyUserHelper.isVip(context)
}
