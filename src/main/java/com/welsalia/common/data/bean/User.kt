package com.welsalia.common.data.bean

/** The signed-in account as the mine page shows it; [mStatus] is true while the VIP is active. */
data class User(
    val username: String?,
    val nickName: String?,
    val avatarUrl: String?,
    val mStatus: Boolean,
    val expireTime: String?,
    val loginType: LoginChannel?
)
