package com.norratix.guigeinvisiblebrowser.util

import android.media.MediaScannerConnection
import android.net.Uri
import logging.LogHolder

/**
 * Logs the media library entry of a scanned file.
 */
class MediaScanCallback : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        LogHolder.log("scanned $path -> $uri")
    }
}
