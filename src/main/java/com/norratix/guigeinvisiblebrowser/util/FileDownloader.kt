package com.norratix.guigeinvisiblebrowser.util

import java.io.File
import okhttp3.OkHttpClient

/**
 * The shared HTTP client for file downloads, and the listener a download reports to.
 */
class FileDownloader {

    val client = OkHttpClient()

    interface DownloadListener {
        fun onDownloadFailed(e: Exception?)
        fun onDownloading(progress: Int)
        fun onDownloadSuccess(file: File?)
    }

    companion object {
        var instance: FileDownloader? = null
    }
}
