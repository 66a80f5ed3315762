package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the sign-in screen through [launcher] once the receiving fragment is created; [extras]
 * go with it. [channel] names a sign-in channel to preselect, none when null.
 */
class WeChatLoginCoroutine(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val channel: String?,
    private val extras: Bundle?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(context, WeChatLoginActivity::class.java)
        if (channel != null) intent.putExtra("login_channel", channel)
        if (extras != null) intent.putExtras(extras)
        launcher.launch(intent)
    }
}
