package com.welsalia.common.module.mine

/**
 * One row of a mine-page section, named by its [key]; [types] are the section kinds the row is
 * listed in, [minePro] marks a member-only row and [showRightImg] draws the arrow at its end.
 */
class AhzyMineMenu(
    val key: String,
    val types: List<Int> = emptyList(),
    val minePro: Boolean = true,
    val showRightImg: Boolean = true
) {
    companion object {
        const val KEY_REWARDED_VIDEO = "rewarded_video"
        const val KEY_MEMBER = "member"
        const val KEY_PRIVACY_POLICY = "privacy_policy"
        const val KEY_USER_PROTOCOL = "user_protocol"
        const val KEY_VERSION = "version"
        const val KEY_VERSION_UPDATE = "version_update"
        const val KEY_VERSION_RECOMMENDED = "version_recommended"
    }
}
