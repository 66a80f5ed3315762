package com.welsalia.common.data.bean

/**
 * The signed-in account as the account service sends it.
 */
data class User(
    val username: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val expireTime: String? = null,
    val mStatus: Boolean? = null,
    val loginType: LoginChannel? = null
)
