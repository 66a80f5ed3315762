package com.norratix.guigeinvisiblebrowser.module.base

import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.util.CommonUtils

interface IDoRewardAd {

    // Runs the action directly when the switch for the ad key is off
    fun checkKeySwitch(lifecycleOwner: LifecycleOwner, dialogKey: String, adKey: String, action: () -> Unit) {
        if (!CommonUtils.isSwitchOn(adKey)) {
            action()
        }
    }

    /**
     * Stateless implementation that relies only on the default method.
     */
    class Simple : IDoRewardAd
}
