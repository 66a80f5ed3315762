package com.lbj.licommon.help

import android.app.Activity

/**
 * Ad and dialog helper of the maker's ad layer. Stand-in: the ad services are not part of this
 * build, so no ad or ad dialog is shown and each call goes straight on to its action.
 */
object DialogHelper {

    /** Would show an interstitial ad for [owner]; runs [action] at once. */
    fun show(owner: Any, action: () -> Unit) {
        action()
    }

    /** Closes the ad dialog shown for [activity] (none here), then runs [action]. */
    fun disDialog(activity: Activity, action: () -> Unit) {
        action()
    }

    /** Would show an ad for [owner] before a switch; runs [action] at once. */
    fun runAction(owner: Any, action: () -> Unit) {
        action()
    }

    /** Closes [dialog], then runs [action]. */
    fun dismiss(dialog: androidx.fragment.app.DialogFragment, action: () -> Unit) {
        dialog.dismiss()
        action()
    }
}
