package com.welsalia.common

import android.app.Activity
import android.content.Intent

/** Shares text through the system share sheet. */
object ShareHelper {

    /** Offers [text] (with [subject]) to the apps that take plain text, under the chooser [title]. */
    fun share(activity: Activity, text: String, subject: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
