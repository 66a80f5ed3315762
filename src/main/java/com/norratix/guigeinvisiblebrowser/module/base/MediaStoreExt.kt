/*
 * Finds or creates the audio media-store row for a file by matching its absolute path against the
 * _data column. getMediaStoreUri reads the first matching row's _ID and appends it to the
 * collection URI. updateOrInsertMediaStore calls getMediaStoreUri first and inserts only when
 * nothing matches. If the insert throws, it updates by path instead, and after either write it
 * asks the scanner to scan the file's parent directory.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import java.io.File

fun File.getMediaStoreUri(context: Context): Uri? {
    val contentUri = MediaStore.Audio.Media.getContentUriForPath(absolutePath) ?: return null
    context.contentResolver.query(contentUri, null, "_data = ?", arrayOf(absolutePath), null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
            // A negative index means the cursor has no _ID column, so the lookup falls through to
            // return null.
            if (idColumn >= 0) {
                val id = cursor.getLong(idColumn)
                return ContentUris.withAppendedId(contentUri, id)
            }
        }
    }
    return null
}

fun File.updateOrInsertMediaStore(context: Context, values: ContentValues): Uri? {
    val contentUri = MediaStore.Audio.Media.getContentUriForPath(absolutePath) ?: return null
    var uri = getMediaStoreUri(context)
    if (uri == null) {
        try {
            uri = context.contentResolver.insert(contentUri, values)
            MediaScannerConnection.scanFile(context, arrayOf(this@updateOrInsertMediaStore.parent), null, null)
        } catch (e: Exception) {
            context.contentResolver.update(contentUri, values, "_data = ?", arrayOf(absolutePath))
            MediaScannerConnection.scanFile(context, arrayOf(this@updateOrInsertMediaStore.parent), null, null)
            // Insert failed: look up the row for this path, or null if none
            uri = getMediaStoreUri(context)
        }
    }
    return uri
}
