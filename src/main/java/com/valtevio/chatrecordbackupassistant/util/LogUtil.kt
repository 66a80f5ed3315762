package com.valtevio.chatrecordbackupassistant.util

import android.util.Log

/**
 * The backup module's log, under one tag.
 */
object LogUtil {
    private const val TAG = "ChatRecordBackup"

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
