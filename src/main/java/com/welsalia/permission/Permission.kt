package com.welsalia.permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Asks for [permissions] through PermissionX, explaining why with [reason] (and [deniedTip] when
 * the user must allow them in the settings). [onGranted] runs once all are granted, [onDenied]
 * otherwise; [onResult], when given, gets whether all were granted.
 */
fun reqPermission(
    activity: FragmentActivity,
    permissions: List<String>,
    reason: String,
    deniedTip: String,
    onDenied: () -> Unit,
    onResult: ((Boolean) -> Unit)?,
    onGranted: () -> Unit,
) {
    PermissionX.init(activity).permissions(permissions)
        .onExplainRequestReason { scope, denied -> scope.showRequestReasonDialog(denied, reason, "确定", "取消") }
        .onForwardToSettings { scope, denied -> scope.showForwardToSettingsDialog(denied, deniedTip, "去设置", "取消") }
        .request { allGranted, _, _ ->
            onResult?.invoke(allGranted)
            if (allGranted) onGranted() else onDenied()
        }
}
