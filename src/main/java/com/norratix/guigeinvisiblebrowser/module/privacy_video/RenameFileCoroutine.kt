/*
 * Renames a file inside its own directory. It returns false when the file is null or missing, the
 * name is null or blank, the target already exists, or File.renameTo fails, and true otherwise.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import java.io.File

import kotlin.jvm.internal.Ref

class RenameFileCoroutine(
    val renameFile: File?,      // 要重命名的文件
    val renameString: Ref.ObjectRef<String?>,   // 要重命名的字符串
) {

    suspend operator fun invoke(): Boolean {
        // 1，判断文件是否存在
        if (renameFile == null || !renameFile.exists()) return false

        // 2，判断新文件名是否为空白
        if (renameString.element.isNullOrBlank()) return false

        val newFileName = renameString.element

        // An unchanged name returns true without touching the disk.
        if (newFileName != renameFile.name) {
            // 3,赋予新文件名（如果文件名变了的话）
            val newFile = File("${renameFile.parent}${File.separator}$newFileName")

            if (newFile.exists()) {
                // 警告：目标文件已存在
                return false
            }

            val renameTo = renameFile.renameTo(newFile)
            if (renameTo) {
                return true
            } else {
                // 警告：文件重命名失败
                return false
            }
        }
        return true
    }
}
