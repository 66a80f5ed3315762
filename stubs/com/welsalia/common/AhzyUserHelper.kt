package com.welsalia.common

import com.welsalia.common.data.bean.User
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/**
 * Channel, login and VIP state of the user. Stand-in for the maker's account service: nobody is
 * logged in and nobody is VIP.
 */
object AhzyUserHelper {

    /** The build's channel from the manifest meta-data "CHANNEL"; "official" when none is set. */
    fun getChannel(context: Context): String = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.getString("CHANNEL") ?: "official"
    } catch (e: PackageManager.NameNotFoundException) {
        "official"
    }

    fun isLogin(context: Context): Boolean = false

    /** The signed-in user; nobody is signed in. */
    fun getUser(context: Context): User? = null

    /** Sign-in options of the account service. */
    val config = Config(supportDeviceNumLogin = false)

    class Config(val supportDeviceNumLogin: Boolean)

    /**
     * Looks for a newer version of the app; the update service is not part of this build, so
     * there is none to install.
     */
    suspend fun checkUpdate(activity: Activity, force: Boolean) {}

    fun isVip(context: Context): Boolean = false

    /**
     * Asks for a login when [force] is set and nobody is logged in; the sign-in service is not part
     * of this build, so the answer stays "not logged in".
     */
    fun checkLogin(context: Context, force: Boolean): Boolean = isLogin(context)
}
