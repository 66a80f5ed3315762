/*
 * Configures the share dialog builder. It passes the share layout, 1f and bottom gravity to the
 * CommonBindDialog, then assigns a callback that attaches listeners to the three share views once
 * the share binding and its dialog exist.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.view.Gravity

import com.drake.brv.a_2
import com.google.android.exoplayer2.ui.l_2
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.DialogShareLayoutBinding
import com.rainy.dialog.CommonBindDialog

class ShareDialogConfigurer(
    private val fragment: OpenWebFragment,
    private val dialog: Dialog?
) : (CommonBindDialog<DialogShareLayoutBinding>) -> Unit {

    override fun invoke(bindDialog: CommonBindDialog<DialogShareLayoutBinding>) {
        bindDialog.w = R.layout.dialog_share_layout
        bindDialog.p(1f)
        bindDialog.j(Gravity.BOTTOM)
        // Each listener gets both the new share dialog and the outer dialog captured at
        // construction, which may be null.
        bindDialog.v = { binding, shareDialog ->
            binding.dialogShareQq.setOnClickListener(ShareQqClickListener(fragment, shareDialog, dialog))
            binding.dialogShareWechat.setOnClickListener(a_2(2, fragment, shareDialog, dialog))
            binding.dialogShareCopy.setOnClickListener(l_2(fragment, bindDialog, shareDialog, dialog))
        }
    }
}
