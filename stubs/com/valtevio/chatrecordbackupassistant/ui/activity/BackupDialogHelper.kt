// Stand-in for the ad layer's reward ad that unlocks a backup: no ad, no reward; the close action runs.
package com.valtevio.chatrecordbackupassistant.ui.activity

import android.app.Activity

/**
 * The reward ad that unlocks a backup. Stand-in: the ad service is not part of this build, so no ad
 * is shown and no reward is given; closing it ([onClose]) is all that happens.
 */
object BackupDialogHelper {
    fun showRewardAd(activity: Activity, onClose: () -> Unit, onReward: () -> Unit) {
        onClose()
    }
}
