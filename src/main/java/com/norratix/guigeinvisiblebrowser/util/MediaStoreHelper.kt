package com.norratix.guigeinvisiblebrowser.util

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import com.norratix.guigeinvisiblebrowser.R
import java.io.File

/**
 * Values of a new video entry in the media library: under DCIM/<app name>, pending until its bytes
 * are written.
 */
object MediaStoreHelper {

    fun buildContentValues(context: Context, file: File, time: Long): ContentValues = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Video.Media.DATE_TAKEN, time)
        put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.app_name))
        put(MediaStore.Video.Media.IS_PENDING, 1)
    }
}
