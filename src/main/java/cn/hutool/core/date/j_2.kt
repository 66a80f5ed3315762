package cn.hutool.core.date

/**
 * Addresses of the pages the privacy dialog links to: [j] the user agreement, [i] the privacy
 * policy. Both ship with the app under assets/.
 */
object j_2 {
    const val j = "file:///android_asset/user_agreement.html"
    const val i = "file:///android_asset/privacy_policy.html"
}
