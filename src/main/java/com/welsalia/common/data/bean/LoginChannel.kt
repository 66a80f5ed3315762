package com.welsalia.common.data.bean

/** How a user signs in; [value] is the name the account service uses. */
enum class LoginChannel(val value: String) {
    DEVICE_NUM("DEVICE_NUM"),
    WECHAT("WECHAT"),
    QQ("QQ"),
    HUAWEI("HUAWEI")
}
