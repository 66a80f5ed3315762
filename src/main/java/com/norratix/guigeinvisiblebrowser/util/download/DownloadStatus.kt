package com.norratix.guigeinvisiblebrowser.util.download

import java.io.File

/**
 * State of a file download: the share done in percent, the failure, or the finished file.
 */
sealed class DownloadStatus {
    class Progress(val progress: Int) : DownloadStatus()
    class Error(val throwable: Throwable) : DownloadStatus()
    class Success(val file: File) : DownloadStatus()
}
