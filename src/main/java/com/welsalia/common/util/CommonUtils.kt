package com.welsalia.common.util

/**
 * Remote switches of the app. Stand-in for the maker's configuration service, which is not part of
 * this build: no audit mode and no spare account.
 */
object CommonUtils {

    fun isAuditMode(): Boolean = false

    fun hasAvailableAccount(): Boolean = false

    /** Whether the remote switch [key] is on; no switch is on. */
    fun isSwitchOn(key: String): Boolean = false

    fun isNewStyle(): Boolean = false

    fun isReviewMode(): Boolean = false

    fun isAdEnabled(): Boolean = false
}
