package com.norratix.guigeinvisiblebrowser.util

import android.os.Environment

/**
 * Folders the app saves files to on shared storage.
 */
object PathConstants {

    /** The app's folder in the shared storage root. */
    @JvmField
    val ROOT_PATH: String = Environment.getExternalStorageDirectory().absolutePath + "/guigeinvisiblebrowser"
}
