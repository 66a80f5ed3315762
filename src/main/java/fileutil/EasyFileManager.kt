package fileutil

import java.io.File

/** File helpers of the privacy vault. */
object EasyFileManager {

    /**
     * Copies [from] to [to] (folders made as needed, an existing file replaced), telling
     * [onProgress] the bytes copied so far; returns the copy.
     */
    fun copy(from: File, to: File, onProgress: (Long) -> Unit): File {
        to.parentFile?.mkdirs()
        var copied = 0L
        from.inputStream().use { input ->
            to.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                    onProgress(copied)
                }
            }
        }
        return to
    }
}
