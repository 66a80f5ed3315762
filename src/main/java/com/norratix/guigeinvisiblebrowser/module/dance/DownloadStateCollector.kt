/*
 * Reacts to each status a download flow emits: progress updates the activity's progress dialog,
 * and errors or unrecognised values dismiss it and show an error toast. On success it dismisses
 * the dialog and publishes the file for the gallery. Up to Q it does so with a media-scanner
 * broadcast; above Q it inserts a MediaStore video row, copies the file into it when the app
 * targets Q or higher, and deletes the local file. It then records the download through the view
 * model on the supplied scope and shows a toast. Most steps catch their exceptions and only print
 * them.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import logging.LogHolder
import toast.ToastUtil
import com.norratix.guigeinvisiblebrowser.util.MediaScanCallback
import com.norratix.guigeinvisiblebrowser.util.MediaStoreHelper
import com.norratix.guigeinvisiblebrowser.util.download.DownloadStatus
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * T can be any type, but emit only gives special handling to the DownloadStatus subtypes it
 * matches; every other value is handled like an error.
 */
internal class DownloadStateCollector<T>(
    private val activity: VideoDetailNewActivity,
    private val file: File,
    private val scope: CoroutineScope
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is DownloadStatus.Progress -> {
                LogHolder.debug("下载进度：${value.progress}")
                try {
                    if (activity.mProgressDialog != null) {
                        // Posted with runOnUiThread so the dialog is updated on the main thread
                        // whichever dispatcher the flow emits on. An exception is only printed, so
                        // a failed update does not stop collection.
                        activity.runOnUiThread { activity.mProgressDialog.setProgress(value.progress) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is DownloadStatus.Error -> {
                try {
                    if (activity.mProgressDialog != null) {
                        activity.mProgressDialog.dismissNow()
                    }
                    // Dismissal and the toast share one try block, so an exception while
                    // dismissing also skips the toast.
                    ToastUtil.show(activity, "下载错误")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is DownloadStatus.Success -> {
                try {
                    if (activity.mProgressDialog != null) {
                        // Dismissed in its own try block, so a failure here does not stop the file
                        // from being published below.
                        activity.mProgressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val mImageUri: Uri?
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    //发送保存视频后的广播
                    mImageUri = Uri.fromFile(file.absoluteFile)
                    // Up to Q the file stays where it was written, and a media-scanner broadcast
                    // with its file URI asks the system to index it.
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            mImageUri
                        )
                    )
                } else {
                    val path: String = file.absoluteFile.toString()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val insertPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        )
                        val sourceFile = File(path)
                        val insertFile = File(
                            insertPath,
                            "${activity.packageName}${File.separator}${sourceFile.name}"
                        )
                        var fis: FileInputStream? = null
                        var bos: BufferedOutputStream? = null
                        try {
                            fis = FileInputStream(sourceFile)
                            bos = BufferedOutputStream(FileOutputStream(insertFile))
                            val b = ByteArray(1024)
                            var read: Int
                            while ((fis.read(b).also { read = it }) > 0) {
                                bos.write(b, 0, read)
                            }
                            MediaScannerConnection.scanFile(
                                activity,
                                arrayOf(insertFile.absolutePath),
                                arrayOf("video/*"),
                                MediaScanCallback()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            try {
                                fis?.close()
                                bos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            // Above Q the file is published through MediaStore: a video row is
                            // inserted, the bytes are copied into it, and the row is then updated.
                            val resolver = activity.contentResolver

                            // 文件路径
                            val sourceFile = File(path)

                            // 设置保存参数到ContentValues中
                            val contentValues: ContentValues = MediaStoreHelper.buildContentValues(
                                activity, sourceFile, System.currentTimeMillis()
                            )

                            // 指定插入到公共目录
                            val insertUri = resolver.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues
                            )

                            // The copy, and the deletion of the source afterwards, happen only
                            // when the app also targets Q or higher; otherwise the inserted row is
                            // updated without receiving the file's bytes.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q
                            ) {
                                // have InputStream write to Output stream
                                val out = resolver.openOutputStream(insertUri!!)
                                try {
                                    java.nio.file.Files.copy(
                                        sourceFile.toPath(), out
                                    )
                                } finally {
                                    // Closed in finally so the MediaStore stream is released even
                                    // when the copy throws, in which case the source file is kept.
                                    out?.close()
                                }
                                // Deleting the app-private file leaves only the MediaStore entry.
                                sourceFile.delete()
                            }
                            // Cleared first so the update changes only IS_PENDING; setting it to 0
                            // makes the row visible to other apps.
                            contentValues.clear()
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            activity.contentResolver.update(
                                insertUri!!, contentValues, null, null
                            )
                            // 发送保存视频后的广播
                            activity.sendBroadcast(
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Launched in the scope passed in, which in the activity is the coroutine
                // collecting the download, so this call is cancelled along with it.
                scope.launch {
                    activity.mViewModel.addVideoDownload()
                }
                // Shown after every Success, even when a publishing step above failed, because
                // those failures are only printed.
                ToastUtil.show(activity, "已保存至相册")
            }

            else -> {
                // Any value that is not Progress, Error or Success dismisses the dialog and
                // reports an error the same way.
                try {
                    if (activity.mProgressDialog != null) {
                        activity.mProgressDialog.dismiss()
                    }
                    ToastUtil.show(activity, "下载错误")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
