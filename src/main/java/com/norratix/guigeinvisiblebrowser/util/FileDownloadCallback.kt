/*
 * OkHttp calls onFailure or onResponse on its own thread. onResponse writes the body to the target
 * file. Every progress, success and failure report is posted to the main thread through one
 * Handler.
 */
package com.norratix.guigeinvisiblebrowser.util

import android.os.Handler
import android.os.Looper
import com.norratix.guigeinvisiblebrowser.util.download.writeTo
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Writes a download's body to [destFileDir]/[destFileName] and reports the progress in percent,
 * the finished file or the failure to [listener], on the main thread.
 */
class FileDownloadCallback(
    private val listener: FileDownloader.DownloadListener,
    private val destFileDir: String,
    private val destFileName: String,
) : Callback {

    private val main = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        main.post { listener.onDownloadFailed(e) }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                // A non-2xx code becomes an IOException, which the catch below reports as a
                // failure.
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                val body = it.body ?: throw IOException("empty body")
                val dir = File(destFileDir)
                // Missing parent folders are created first.
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, destFileName)
                // contentLength is -1 when the server sends no length.
                body.byteStream().writeTo(file, body.contentLength()) { p -> main.post { listener.onDownloading(p) } }
                // This is posted only after writeTo returns, so it comes after every progress
                // report.
                main.post { listener.onDownloadSuccess(file) }
            }
        } catch (e: Exception) {
            // This catches both HTTP errors and write failures, and use has already closed the
            // response by then.
            main.post { listener.onDownloadFailed(e) }
        }
    }
}
