/*
 * Wires the three share buttons when the share dialog binds its layout. QQ, WeChat and copy each
 * get their own listener, and all three listeners receive the same dialog, fragment and
 * bindDialog, so they act on the one dialog instance.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Dialog
import com.welsalia.common.module.main.WechatShareClickListener
import com.welsalia.common.module.policy.CloseClickListenerHolder
import com.norratix.guigeinvisiblebrowser.databinding.DialogShareLayoutBinding
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.MultiClickListener
import com.rainy.dialog.CommonBindDialog

class CommentDialogAction(
    private val fragment: VideoDetailItemFragment,
    private val bindDialog: CommonBindDialog<DialogShareLayoutBinding>,
) : Function2<DialogShareLayoutBinding, Dialog?, Unit> {
    /**
     * Called with the inflated binding and the dialog; the dialog may be null and is passed on
     * unchanged.
     */
    override fun invoke(dialogShareLayoutBinding: DialogShareLayoutBinding, dialog: Dialog?) {
        dialogShareLayoutBinding.dialogShareQq.setOnClickListener(
            MultiClickListener(
                dialog,
                fragment,
                bindDialog
            )
        )
        dialogShareLayoutBinding.dialogShareWechat.setOnClickListener(
            WechatShareClickListener(
                dialog,
                fragment,
                bindDialog
            )
        )
        dialogShareLayoutBinding.dialogShareCopy.setOnClickListener(
            CloseClickListenerHolder(
                dialog,
                fragment,
                bindDialog
            )
        )

    }
}
