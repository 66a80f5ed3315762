package com.lbj.licommon.help

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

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

    /** Would fill [container] with a native ad for [fragment]; the container stays empty. */
    fun showNativeAd(fragment: Fragment, container: ViewGroup) {}
}
