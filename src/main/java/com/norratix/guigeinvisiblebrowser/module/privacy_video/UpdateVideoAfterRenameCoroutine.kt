/*
 * Writes the new name into the PrivacyVideo record, points imgUrl and imgInitialUrl at that name
 * inside their current parent directories, saves the record, cancels the dialog if there is one,
 * and then runs the refresh callback.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.app.Dialog

import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo

import java.io.File

import kotlin.jvm.internal.Ref

class UpdateVideoAfterRenameCoroutine(
    val privacyVideo: PrivacyVideo,
    val renameString: Ref.ObjectRef<String?>,   // 要重命名的字符串
    val renameFile: File,      // 要重命名的文件
    val dialog: Dialog?,
    val action: () -> Unit
) {
    operator fun invoke() {
        // 1，先存入数据库
        privacyVideo.imgName = renameString.element
        privacyVideo.imgUrl = "${renameFile.parent}/${renameString.element}"
        val initialUrlFile = File(privacyVideo.imgInitialUrl)
        // Only the directory of the initial URL is kept, so "/a/b/old.mp4" becomes "/a/b/new.mp4".
        privacyVideo.imgInitialUrl = "${initialUrlFile.parent}/${renameString.element}"
        privacyVideo.save()
        dialog?.cancel()
        // 2，刷新的回调
        action.invoke()
    }
}
