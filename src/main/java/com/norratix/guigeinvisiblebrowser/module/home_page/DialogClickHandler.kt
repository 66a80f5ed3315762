/*
 * A single click listener whose action depends on kind. Kind 0 hands off to
 * HomePageFragment.onRewardHistoryClick, kind 1 opens the collect tab and cancels a dialog, and
 * any other value runs a SweetDialog button. For each branch, payload and context are cast to the
 * types it expects, so a kind that does not match what was passed throws ClassCastException.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.databinding.DialogHomeRewardBinding
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.SweetDialog
import kotlin.jvm.internal.Ref

class DialogClickHandler(
    private val payload: Any,
    private val context: View.OnCreateContextMenuListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                HomePageFragment.onRewardHistoryClick(
                    payload as Ref.ObjectRef<CommonBindDialog<DialogHomeRewardBinding>?>,
                    context as HomePageFragment,
                    view
                )
            }

            1 -> {
                // Opens the collect tab on page 0, using the payload dialog as the launch source;
                // the context is cancelled only if it is a non-null Dialog.
                CollectHistoryTabFragment.start(payload as CommonBindDialog<*>, 0)
                val dialog = context as Dialog?
                dialog?.cancel()
                // This is the only branch that reports the click to ThinkingData auto-tracking.
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            else -> {

                // The dialog is dismissed first, and only when dismissOnClick is set; clickAction
                // then runs if it is present.
                val button = payload as SweetDialog.ButtonConfig
                val fragment = context as SweetDialog
                if (button.dismissOnClick) {
                    fragment.dialog?.dismiss()
                }
                button.clickAction?.invoke()
                return
            }
        }
    }
}
