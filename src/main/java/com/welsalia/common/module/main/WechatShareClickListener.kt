/*
 * Handles the share sheet's WeChat button: when the video detail has a url, it passes that url and
 * a fixed package name to the view model's shareLink. It then cancels both the plain dialog and
 * the bound dialog and reports the click to the ThinkingData tracker.
 */
package com.welsalia.common.module.main

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment
import com.rainy.dialog.CommonBindDialog

/** The share sheet's WeChat button: sends the video's link to WeChat and closes the sheet. */
class WechatShareClickListener(
    private val dialog: Dialog?,
    private val fragment: VideoDetailItemFragment,
    private val bindDialog: CommonBindDialog<*>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // When no detail is loaded or it has no url, nothing is shared, but the dialogs still
        // close.
        fragment.mViewModel.detailData.value?.url?.let { url ->
            fragment.mViewModel.shareLink(
                fragment.requireActivity(),
                url,
                "com.tencent.mm"
            )
        }
        dialog?.cancel()
        // The bound dialog's own dialog may be null, and then only the plain one is cancelled.
        bindDialog.dialog?.cancel()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }
}
