package com.welsalia.common.util

/**
 * Remote switches of the app. Stand-in for the maker's configuration service, which is not part of
 * this build: no audit mode and no spare account.
 */
object CommonUtils {

    fun isAuditMode(): Boolean = false

    /** The "open VIP" bar shows over limited videos. */
    @JvmStatic
    fun shouldShowOpenVip(): Boolean = true

    /** Non-VIP users watch the first seconds of a video only. */
    @JvmStatic
    fun isVipPlayLimitEnabled(): Boolean = true

    /** Saving videos is for VIP users only. */
    @JvmStatic
    fun isFreeDownloadEnabled(): Boolean = false

    fun hasAvailableAccount(): Boolean = false

    /** Whether the remote switch [key] is on; no switch is on. */
    fun isSwitchOn(key: String): Boolean = false

    fun isNewStyle(): Boolean = false

    fun isReviewMode(): Boolean = false

    fun isAdEnabled(): Boolean = false

    /** Whether ads show between the videos; ads are off. */
    fun shouldShowAd(): Boolean = false
}
