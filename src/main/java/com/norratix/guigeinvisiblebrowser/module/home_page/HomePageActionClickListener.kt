/*
 * Shared click listener where kind decides what first and second must hold, each cast when the
 * click arrives. Kind 0 forwards a Ref.ObjectRef and a HomePageFragment to
 * onHongDialogRewardClick. Kind 1 opens CollectHistoryTabFragment from a HomePageFragment and
 * closes a dialog. Kind 2 shows a toast saying sharing is not possible on the home page. Any
 * higher kind passes a TipConfigDialog and its binding to TipConfigDialog.p.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.rainy.dialog.CommonBindDialog
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.read.config.TipConfigDialog
import kotlin.jvm.internal.Ref
import toast.ToastUtil

class HomePageActionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    /**
     * Shortcut for kind 1, taking the dialog to close and the HomePageFragment to open history
     * from.
     */
    constructor(
        first: Dialog?,
        second: HomePageFragment,
    ) : this(1, first, second)

    // kind selects which of the shared click actions runs
    override fun onClick(v: View?) {
        when (kind) {
            0 -> HomePageFragment.onHongDialogRewardClick(first as Ref.ObjectRef<*>, second as HomePageFragment, v)
            1 -> {
                val fragment = second as HomePageFragment
                CollectHistoryTabFragment.start(fragment, 1)
                (first as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                // In kind 2 the roles swap: first is the CommonBindDialog that shows the toast,
                // and second is the Dialog to close.
                ToastUtil.showToast(first as CommonBindDialog<*>, "首页无法分享")
                (second as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> TipConfigDialog.p(
                first as TipConfigDialog,
                second as DialogTipConfigBinding,
                v,
            )
        }
    }
}
