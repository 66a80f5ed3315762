package com.welsalia.common.module.mine.httplog

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.rainy.dialog.CommonBindDialog

/**
 * Click listener shared by several rows; kind selects the action and how first and second are
 * cast. Kind 3 is the "more" menu's history row: it opens the history tab and closes the menu.
 */
class HttpLogClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                CollectHistoryTabFragment.start(first as CommonBindDialog<*>, 1)
                (second as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> throw IllegalArgumentException("no click action of kind $kind")
        }
    }
}
