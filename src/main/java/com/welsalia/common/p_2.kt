package com.welsalia.common

import android.content.Context

/** The account checks under the short names the app's helpers call them by. */
object p_2 {
    /** Whether a user is logged in. */
    @JvmStatic
    fun S(context: Context): Boolean = AhzyUserHelper.isLogin(context)

    /** Whether the user holds VIP. */
    @JvmStatic
    fun T(context: Context): Boolean = AhzyUserHelper.isVip(context)
}
