/*
 * Fills a hint-dialog layout with the given title and content and wires its two buttons. Close
 * dismisses the dialog itself, while confirm only runs onClickNotarize, so closing after confirm
 * is left to that callback.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

import android.app.Dialog

import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayoutBinding

class ClearHistoryDialogBinder(
    private val onClickNotarize: () -> Unit,
    private val title: String,
    private val content: String,
) : Function2<DialogHintLayoutBinding, Dialog, Unit> {

    override fun invoke(binding: DialogHintLayoutBinding, dialog: Dialog) {
        binding.apply {
            this.title.text = this@ClearHistoryDialogBinder.title
            this.content.text = this@ClearHistoryDialogBinder.content

            dialogClose.setOnClickListener {
                dialog.dismiss()
            }
            dialogNotarize.setOnClickListener {
                onClickNotarize.invoke()
            }
        }
    }

}
