package com.valtevio.chatrecordbackupassistant.util

/** Gets the outcome of the storage permission request and logs it. */
object PermissionResultHandler : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        LogUtil.e("storage permission granted: $granted")
    }
}
