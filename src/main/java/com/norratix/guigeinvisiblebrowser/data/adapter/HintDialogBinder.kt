/*
 * Fills a hint-dialog layout with the title, the content and both button labels, then reports the
 * user's choice through callBack: true for confirm, false for close.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

import android.app.Dialog

import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayoutBinding

class HintDialogBinder(
    private val title: String?,
    private val content: String?,
    private val notarizeText: String?,
    private val closeText: String?,
    private val callBack: (Boolean) -> Unit
) : Function2<DialogHintLayoutBinding, Dialog, Unit> {

    override fun invoke(binding: DialogHintLayoutBinding, dialog: Dialog) {
        binding.apply {
            this.title.text = this@HintDialogBinder.title
            this.content.text = this@HintDialogBinder.content
            this.dialogNotarize.text = notarizeText
            this.dialogClose.text = closeText

            // The callback runs before dismiss, so the caller gets the answer while the dialog is
            // still showing, and each button then closes it.
            dialogClose.setOnClickListener {
                callBack.invoke(false)
                dialog.dismiss()
            }
            dialogNotarize.setOnClickListener {
                callBack.invoke(true)
                dialog.dismiss()
            }
        }
    }

}
