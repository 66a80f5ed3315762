/*
 * A confirmation dialog for deleting. Cancel only closes it, and confirm closes it and then runs
 * the DeleteSelectedAction callback passed in by the caller.
 */
package com.valtevio.chatrecordbackupassistant.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.DialogDeleteBinding
import com.valtevio.chatrecordbackupassistant.ui.base.BaseDialog
import com.valtevio.chatrecordbackupassistant.ui.fragment.DeleteSelectedAction

class DeleteDialog(
    context: FragmentActivity,
    private val onConfirmListener: DeleteSelectedAction
) : BaseDialog<DialogDeleteBinding, DeleteDialog?>(context) {

    override val layoutId: Int
        get() = R.layout.dialog_delete

    override fun initData() {

    }

    override fun initViews() {
        // Hands the dialog to the layout binding as its click handler.
        binding.setOnClickListener(this)
    }

    override fun initListener() {
        // Both buttons are looked up with a null-safe call, so a layout without that id gets no
        // listener and raises no error.
        binding.root.findViewById<View>(R.id.tv_delete_cancel)?.setOnClickListener { dismiss() }
        binding.root.findViewById<View>(R.id.tv_delete_confirm)?.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the deletion action starts with
            // the dialog already closed.
            dismiss()
            onConfirmListener()
        }
    }
}
