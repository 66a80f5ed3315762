/*
 * Click listener whose kind picks the action and fixes what fragment and payload must be. Both are
 * cast only at click time, so a mismatched pair throws ClassCastException then. Kind 0 opens
 * CollectHistoryTabFragment from a HomePageFragment and closes the payload dialog. Kind 1 shows a
 * "refreshed" toast through a CommonBindDialog and closes the payload dialog. Any other kind hands
 * the pair and the view to TipConfigDialog.j.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.rainy.dialog.CommonBindDialog
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.read.config.TipConfigDialog
import toast.ToastUtil

class HistoryRefreshClickListener(
    val fragment: Fragment,
    val payload: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The fragment cast comes before the cancel, so a wrong fragment type throws while
                // the dialog is still open.
                CollectHistoryTabFragment.start(fragment as HomePageFragment, 0)
                (payload as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                ToastUtil.showToast(fragment as CommonBindDialog<*>, "已刷新")
                (payload as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> TipConfigDialog.j(
                fragment as TipConfigDialog,
                payload as DialogTipConfigBinding,
                v,
            )
        }
    }
}
