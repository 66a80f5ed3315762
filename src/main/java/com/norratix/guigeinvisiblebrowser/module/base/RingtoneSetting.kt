/*
 * Registers an audio file in MediaStore as an alarm or a ringtone, then makes the URI it gets back
 * the system default of that type. If updateOrInsertMediaStore returns null, the default stays
 * unchanged. Changing the default is a system-settings write, so the app needs permission to write
 * settings.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.content.Context
import android.media.RingtoneManager
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.contentValuesOf
import java.io.File

interface RingtoneSetting {
    fun setLocalAlarm(context: Context, file: File) {
        // The MIME type comes from the file extension. For example, tone.mp3 gives "audio/mp3".
        file.updateOrInsertMediaStore(
            context,
            // Create an entry
            contentValuesOf(
                MediaStore.MediaColumns.DATA to file.absolutePath,
                MediaStore.MediaColumns.MIME_TYPE to "audio/${file.extension}",
                MediaStore.Audio.Media.IS_ALARM to true
            )
        )?.let {
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_ALARM,
                it
            )
        }
    }

    /**
     * This does the same as setLocalAlarm, except that it flags the file as a ringtone and sets
     * TYPE_RINGTONE.
     */
    fun setLocalRingtone(context: Context, file: File) {
        file.updateOrInsertMediaStore(
            context,
            // Create an entry
            contentValuesOf(
                MediaStore.Audio.Media.DATA to file.absolutePath,
                MediaStore.Audio.Media.MIME_TYPE to "audio/${file.extension}",
                MediaStore.Audio.Media.IS_RINGTONE to true
            )
        )?.let {
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                it
            )
        }
    }

}
