package com.welsalia.common.util

/** The audit-mode switch under the short name the app's helpers and bindings call. */
object a_2 {
    @JvmStatic
    fun c(): Boolean = CommonUtils.isAuditMode()
}
