package com.valtevio.chatrecordbackupassistant.util

/** Runs when the storage permission is refused: the backup screen keeps its permission row. */
object PermissionFailAction : () -> Unit {
    override fun invoke() {
        LogUtil.e("storage permission refused")
    }
}
