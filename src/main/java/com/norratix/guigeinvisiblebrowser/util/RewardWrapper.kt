package com.norratix.guigeinvisiblebrowser.util

/**
 * Hands a reward ad's reward on to the action it unlocks.
 */
class RewardWrapper(private val action: () -> Unit) {

    fun onReward() {
        action()
    }
}
