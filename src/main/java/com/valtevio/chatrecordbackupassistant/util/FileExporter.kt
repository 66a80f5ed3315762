package com.valtevio.chatrecordbackupassistant.util

import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.model.FileType
import java.io.File

/**
 * Copies files into the backup folder and out of it, and lists what a backup folder holds.
 */
object FileExporter {

    /** Copies each file into [dir] under its own name, replacing an earlier copy; a file that already is that copy is not copied onto itself. */
    fun copyFiles(dir: File, files: List<File>) {
        dir.mkdirs()
        files.forEach {
            val target = File(dir, it.name)
            if (target.canonicalFile != it.canonicalFile) it.copyTo(target, overwrite = true)
        }
    }

    /** Every file under [dir], with its category; empty when the folder does not exist. */
    fun listBackupFiles(dir: File): List<BackupFile> =
        dir.walkTopDown().filter { it.isFile }.sortedBy { it.name }
            .map { BackupFile(it.absolutePath, FileType.of(it.name)) }.toList()

    /** Copies the files into [dir]; true when every file was copied. */
    fun exportFiles(dir: File, files: List<File>): Boolean {
        if (files.isEmpty()) return true
        if (!dir.isDirectory && !dir.mkdirs()) return false
        return files.all {
            val target = File(dir, it.name)
            runCatching { if (target.canonicalFile != it.canonicalFile) it.copyTo(target, overwrite = true) }.isSuccess
        }
    }
}
