/*
 * Suspend error callback that logs the received Throwable at error level under the fragment's TAG,
 * including its stack trace.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class LogFailureCoroutine(private val fragment: HomePageFragment) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, throwable: Throwable) {
        Log.e(fragment.TAG, throwable.toString(), throwable)
    }

}
