package com.norratix.guigeinvisiblebrowser.util.download

import com.norratix.guigeinvisiblebrowser.data.net.DownloadApi
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.java.KoinJavaComponent

/**
 * Downloads [url] into [file] through the app's DownloadApi, reporting the progress, then the file
 * or the failure.
 */
fun downloadFile(url: String, file: File): Flow<DownloadStatus> = flow {
    val body = KoinJavaComponent.get<DownloadApi>(DownloadApi::class.java).download(url)
    body.byteStream().writeTo(file, body.contentLength()) { emit(DownloadStatus.Progress(it)) }
    emit(DownloadStatus.Success(file))
}.catch { emit(DownloadStatus.Error(it)) }.flowOn(Dispatchers.IO)

/** Copies this stream into [file] and closes both, handing [onProgress] the percent done when [total] is known. */
inline fun InputStream.writeTo(file: File, total: Long, onProgress: (Int) -> Unit) {
    var done = 0L
    use { input ->
        file.outputStream().use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                output.write(buffer, 0, n)
                done += n
                if (total > 0) onProgress((done * 100 / total).toInt())
            }
        }
    }
}
