/*
 * Opens a finished video file. It re-enables the triggering view and wraps the file in a
 * FileProvider URI. If a handler resolves for the detail action, it receives the URI. Otherwise
 * the file goes to setInCallShow.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

class VideoDetailOpener(private val activity: VideoSampleCallInActivity, private val view: View) : (File) ->
Unit {
    override fun invoke(file: File) {
        view.isEnabled = true
        val context = activity.requireContext()
        // The authority must match the FileProvider declared under the package name.
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        val intent = Intent("miui.intent.action.START_VIDEO_DETAIL")
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.putExtra("path", uri.toString())
            // The URI travels as a string extra, not intent data, so read access is granted to
            // that package explicitly.
            context.grantUriPermission("com.android.thememanager", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        } else {
            activity.setInCallShow(file)
        }
    }
}
