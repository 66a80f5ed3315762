package com.lbj.licommon.help

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Ad and dialog helper of the maker's ad layer. Stand-in: the ad services are not part of this
 * build, so no ad or ad dialog is shown and each call goes straight on to its action; a reward,
 * which only a watched ad would give, is never given.
 */
object DialogHelper {

    /** Would show the ad layer's privacy prompt for [owner]; runs [action] at once. */
    fun showPrivacy(owner: Any, action: () -> Unit) {
        action()
    }

    /** Would load an ad into [container] for [owner]; the container stays empty. */
    fun showAd(owner: Any, container: ViewGroup) {
    }

    /** Would load a banner ad into [container] for [owner]; the container stays empty. */
    fun loadBanner(owner: Any, container: ViewGroup) {
    }

    /** Would show an ad over [owner] before [action]; none is shown, so [action] runs at once. */
    fun showAndRun(owner: Any, action: () -> Unit) {
        action()
    }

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

    /** Would show a reward ad for [owner] and then run the reward [action]; no ad loads, so the reward is never given. */
    fun showReward(owner: Any, action: () -> Unit) {
    }

    /** Would show a reward ad over [owner] and then run the reward [action]; no ad loads, so the reward is never given. */
    fun showRewardAd(owner: Any, action: () -> Unit) {
    }

    /** Would show an ad when [owner] goes back; runs [action] at once. */
    fun backDialog(owner: Any, action: () -> Unit) {
        action()
    }

    /** Runs the VIP-only [action] when the user is a VIP; for anyone else the VIP offer (not part of this build) would show. */
    fun vipDialog(owner: androidx.fragment.app.Fragment, action: () -> Unit) {
        if (com.welsalia.common.AhzyUserHelper.isVip(owner.requireContext())) action()
    }

    /** Would show an ad for [owner] before a switch; runs [action] at once. */
    fun runAction(owner: Any, action: () -> Unit) {
        action()
    }

    /** Closes [dialog] and runs [action], only while the dialog still shows. */
    fun dismiss(dialog: androidx.fragment.app.DialogFragment, action: () -> Unit) {
        if (dialog.dialog?.isShowing != true) return
        dialog.dismiss()
        action()
    }

    /** Would tie the ad layer's dialogs to [owner]'s lifecycle; none are shown, so [action] runs at once. */
    fun bindDialog(owner: Any, action: () -> Unit) {
        action()
    }

    /** Would show an ad over [owner] before [action]; none is shown, so [action] runs at once. */
    fun perform(owner: Any, action: () -> Unit) {
        action()
    }
}
