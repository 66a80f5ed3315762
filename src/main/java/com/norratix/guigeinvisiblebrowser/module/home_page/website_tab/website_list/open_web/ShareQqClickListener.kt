/*
 * Shares the current page's URL through the view model, aimed at one app package, then cancels
 * both dialogs and records the click for analytics.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.view.View

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

class ShareQqClickListener(
    private val fragment: OpenWebFragment,
    private val dialog: Dialog?,
    private val bottomDialog: Dialog?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // searchHistory.url must be non-null and the fragment attached, or this throws before any
        // dialog closes.
        fragment.mViewModel.shareLink(
            fragment.requireActivity(),
            fragment.mViewModel.searchHistory.url!!,
            "com.tencent.mobileqq"
        )

        dialog?.cancel()
        bottomDialog?.cancel()
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }

}
