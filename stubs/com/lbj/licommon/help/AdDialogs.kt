package com.lbj.licommon.help

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Would show the ad layer's exit dialog over [fragment]. Stand-in: the ad services are not part of
 * this build, so no dialog shows and [action] runs at once.
 */
fun showExitDialog(fragment: Fragment, action: () -> Unit) {
    action()
}

/** Whether the user needs no ads: ads are switched off or the user is a VIP. */
fun noAdPermissionMeet(context: Context): Boolean = b.a(context) || VipHelper.isVip(context)
