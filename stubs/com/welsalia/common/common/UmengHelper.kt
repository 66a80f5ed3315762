package com.welsalia.common.common

import android.content.Context
import android.util.Log

/**
 * Event reporting of the analytics SDK; stand-in: the SDK is not part of this build, so each event
 * is only written to the log.
 */
object UmengHelper {
    fun onEvent(context: Context, event: String, value: String?, extra: Map<String, String>?) {
        Log.d("UmengHelper", "$event: $value ${extra ?: ""}")
    }
}
