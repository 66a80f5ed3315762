/*
 * Fills in the rename dialog's binding. The current file name becomes the input hint, the confirm
 * button is wired to RenameConfirmClickListener, and both close controls dismiss the dialog with
 * DialogDismissListener type 1.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.app.Dialog

import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3Binding
import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.rainy.dialog.CommonBindDialog

class DialogSetupLambda(
    val privacyVideo: PrivacyVideo,
    val bindDialog: CommonBindDialog<DialogHintLayout3Binding>,
    val viewModel: PrivacyVideoListViewModel,
    val action: () -> Unit
) : (DialogHintLayout3Binding, Dialog?) -> Unit {
    override fun invoke(binding: DialogHintLayout3Binding, dialog: Dialog?) {
        // The name is set as a hint, not as text, so the field starts empty and confirming without
        // typing is rejected as an empty name.
        binding.content.hint = privacyVideo.imgName
        // The dialog is passed down so the confirm path can cancel it after the record is saved.
        binding.dialogNotarize.setOnClickListener( // 确定
            RenameConfirmClickListener(binding, bindDialog, viewModel, privacyVideo, dialog, action)
        )
        binding.dialogClose.setOnClickListener(DialogDismissListener(dialog, 1)) // 关闭
        binding.dialogCloseIc.setOnClickListener(DialogDismissListener(dialog, 1)) // 关闭
        // 清空输入
        binding.dialogRenameEmpty.setOnClickListener(DialogClickListener(binding, 0))
    }
}
