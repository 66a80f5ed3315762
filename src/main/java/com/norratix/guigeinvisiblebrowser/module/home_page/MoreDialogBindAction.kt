/*
 * Binds the more-options dialog. It sets the traceless-mode label from MyApplication.isLoading,
 * then gives each of eight views its own click listener. Each listener receives the fragment, the
 * CommonBindDialog wrapper or the shown Dialog, as it needs.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import android.app.Dialog
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.databinding.DialogMoreLayoutBinding
import com.rainy.dialog.CommonBindDialog

class MoreDialogBindAction(
    private val fragment: HomePageFragment,
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>
) : (DialogMoreLayoutBinding, Dialog?) -> Unit {

    override fun invoke(
        dialogMoreLayoutBinding: DialogMoreLayoutBinding,
        dialog: Dialog?,

        ) {
        // The label is read once per bind, so a flag change while the dialog is open does not
        // update it. value!! throws if the flag holds null.
        dialogMoreLayoutBinding.dialogTv3.text = if (MyApplication.isLoading.value!!) {
            "退出无痕模式"
        } else {
            "开启无痕模式"
        }
        dialogMoreLayoutBinding.dialogTv1.setOnClickListener(
            HistoryRefreshClickListener(
                fragment,
                dialog,
                0
            )
        )
        dialogMoreLayoutBinding.dialogTv2.setOnClickListener(
            HomePageActionClickListener(
                dialog,
                fragment
            )
        )
        dialogMoreLayoutBinding.dialogTv3.setOnClickListener(
            TracelessModeToggleClickListener(
                fragment,
                bindDialog,
                dialog
            )
        )
        dialogMoreLayoutBinding.dialogLl4.setOnClickListener(
            HomePageOptionClickListener(
                0,
                fragment,
                bindDialog
            )
        )
        // Type 0 shows a toast that the home page cannot be added to favourites, then cancels this
        // dialog.
        dialogMoreLayoutBinding.dialogTv5.setOnClickListener(
            HomeDialogClickListener(
                0,
                bindDialog,
                dialog
            )
        )
        dialogMoreLayoutBinding.dialogTv6.setOnClickListener(
            DialogDismissListener(
                dialog,
                0
            )
        )
        // The order (bindDialog, dialog) selects type 0, the share-unavailable toast. Swapping the
        // arguments would select type 1, which dismisses the dialog and runs DialogHelper.perform
        // instead.
        dialogMoreLayoutBinding.dialogTv7.setOnClickListener(
            HomeDialogActionListener(
                bindDialog,
                dialog
            )
        )
        dialogMoreLayoutBinding.dialogTv8.setOnClickListener(
            HomePageMenuClickListener(
                2,
                bindDialog,
                dialog
            )
        )
    }
}
