package com.welsalia.common.common

import android.util.Log
import android.view.View

/**
 * Click tracking of the maker's analytics; stand-in: the analytics service is not part of this
 * build, so each click is only written to the log.
 */
object ClickEventTracker {
    fun track(view: View, name: String) {
        Log.d("ClickEventTracker", "click $name on ${view.javaClass.simpleName}")
    }
}
