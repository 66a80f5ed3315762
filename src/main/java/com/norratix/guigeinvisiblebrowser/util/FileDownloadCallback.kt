package com.norratix.guigeinvisiblebrowser.util

import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Writes a download's body to [destFileDir]/[destFileName] and reports the progress in percent,
 * the finished file or the failure to [listener].
 */
class FileDownloadCallback(
    private val listener: FileDownloader.DownloadListener,
    private val destFileDir: String,
    private val destFileName: String,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                val body = it.body ?: throw IOException("empty body")
                val dir = File(destFileDir)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, destFileName)
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) listener.onDownloading((done * 100 / total).toInt())
                        }
                    }
                }
                listener.onDownloadSuccess(file)
            }
        } catch (e: Exception) {
            listener.onDownloadFailed(e)
        }
    }
}
