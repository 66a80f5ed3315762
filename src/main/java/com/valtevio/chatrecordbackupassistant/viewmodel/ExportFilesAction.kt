/*
 * Exports backup entries by media kind into separate folders under one export directory and
 * reports whether every export succeeded. The run method turns each kind's entries into File
 * objects from their paths. It then passes each group to FileExporter.exportFiles with its own
 * destination folder, one kind after another.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.util.FileExporter

import java.io.File

class ExportFilesAction(
    private val imageList: List<BackupFile>,
    private val parentDir: File,
    private val subDir: String,
    private val videoList: List<BackupFile>,
    private val audioList: List<BackupFile>,
    private val fileList: List<BackupFile>
) {

    fun run(): Boolean {
        val imgFileList = ArrayList<File>()
        for (nextImg: BackupFile in imageList) {
            imgFileList.add(File(nextImg.filePath))
        }
        // The destination is a child of parentDir. For example, with parentDir /sdcard/Download
        // and subDir X, images go to /sdcard/Download/X/image.
        val imgOk = FileExporter.exportFiles(File(parentDir, "$subDir/image"), imgFileList)

        val virFileList = ArrayList<File>()
        for (nextVir: BackupFile in videoList) {
            virFileList.add(File(nextVir.filePath))
        }
        val virOk = FileExporter.exportFiles(File(parentDir, "$subDir/video"), virFileList)

        val autFileList = ArrayList<File>()
        for (nextAut: BackupFile in audioList) {
            autFileList.add(File(nextAut.filePath))
        }
        val autOk = FileExporter.exportFiles(File(parentDir, "$subDir/audio"), autFileList)

        val filFileList = ArrayList<File>()
        for (nextFil: BackupFile in fileList) {
            filFileList.add(File(nextFil.filePath))
        }
        val filOk = FileExporter.exportFiles(File(parentDir, "$subDir/file"), filFileList)
        // All four exports have already run, so one failing kind does not stop the others. A
        // single false result makes the whole run false.
        return imgOk && virOk && autOk && filOk
    }

}
