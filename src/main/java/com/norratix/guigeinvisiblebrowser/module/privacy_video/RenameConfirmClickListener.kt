/*
 * Handles the confirm click of the rename dialog. It reads the typed name, rejects an empty one,
 * appends the original file's extension, and rejects a name already stored as any PrivacyVideo's
 * imgName. It then runs RenameFileCoroutine inside viewModel.execute, and
 * UpdateVideoAfterRenameCoroutine runs through CoroutineTask.onSuccess. The name travels in a
 * Ref.ObjectRef that both steps share, so each sees the suffixed name, and every path ends with
 * trackViewOnClick.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.app.Dialog
import android.view.View

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.welsalia.base.coroutine.CoroutineTask
import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3Binding
import com.rainy.dialog.CommonBindDialog

import java.io.File

import kotlin.jvm.internal.Ref

import org.litepal.LitePal

import toast.ToastUtil

class RenameConfirmClickListener(
    val binding: DialogHintLayout3Binding,
    val bindDialog: CommonBindDialog<DialogHintLayout3Binding>,
    val viewModel: PrivacyVideoListViewModel,
    val privacyVideo: PrivacyVideo,
    val dialog: Dialog?,
    val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The name is held in a Ref so that the later steps read the value after the suffix is
        // appended below.
        val renameString = Ref.ObjectRef<String?>()
        renameString.element = binding.content.text.toString() // 要重命名的字符串
        val isEmpty = renameString.element.isNullOrEmpty()// 是否为空
        if (isEmpty) {
            ToastUtil.show(bindDialog, "重命名不可为空")
            ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The extension result is appended unchanged. For example, with imgName "clip.mp4" and
        // input "trip", a result of ".mp4" gives "trip.mp4". The !! throws if imgName is null.
        val videoSuffix = viewModel.getFileExtension(privacyVideo.imgName!!)
        renameString.element += videoSuffix //重命名字符串为重命名名称+后缀的综合体

        // 判断数据库中是否已有同名文件
        val allGallery1 = LitePal
            .where("imgName = ?", renameString.element)
            .find(PrivacyVideo::class.java)
        // A PrivacyVideo row with this imgName stops the rename before any file is touched.
        if (allGallery1.isNotEmpty()) {
            ToastUtil.show(bindDialog, "文件夹已存在")
            ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        // ----------开始重命名
        val renameFile = File(privacyVideo.imgUrl)  // 要重命名的文件
        // The duplicate check above only queries the database; a file that already exists on disk
        // is caught by RenameFileCoroutine's own exists check.
        CoroutineTask.onSuccess(
            // 异步
            viewModel.execute(block = {
                RenameFileCoroutine(renameFile, renameString).invoke()
            })
        ) {
            UpdateVideoAfterRenameCoroutine(privacyVideo, renameString, renameFile, dialog = dialog, action = action).invoke()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
