package com.google.android.exoplayer2.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.rainy.dialog.CommonBindDialog
import toast.ToastUtil

/**
 * The share sheet's copy button: puts the open page's address on the clipboard, says so, and
 * closes the share sheet and its menu.
 */
class l_2(
    private val fragment: OpenWebFragment,
    private val bindDialog: CommonBindDialog<*>,
    private val shareDialog: Dialog?,
    private val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("url", fragment.mViewModel.searchHistory.url.orEmpty()))
        ToastUtil.show(bindDialog, "链接已复制")
        shareDialog?.cancel()
        dialog?.cancel()
    }
}
