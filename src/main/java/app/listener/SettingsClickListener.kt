/*
 * Click handler that dispatches on kind to one of four actions. Kind 1 forwards to
 * SearchHistoryListFragment.onViewClick, kind 3 to TipConfigDialog.onConfigViewClick, and any
 * other value besides 2 to ThemeListDialog.Adapter.onThemeItemClick. Kind 2 flips
 * MyApplication.isReady, shows a toast for the new mode and cancels the optional dialog.
 */
package app.listener

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment
import com.rainy.dialog.CommonBindDialog
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.config.ThemeListDialog
import io.legado.app.base.adapter.ItemViewHolder
import kotlin.jvm.internal.Ref
import toast.ToastUtil

/**
 * target and second are nullable and untyped, but every branch casts them to non-null types except
 * kind 2's dialog, so null or mismatched values throw.
 */
class SettingsClickListener(val kind: Int, val target: Any?, val second: Any?) : View.OnClickListener {


    override fun onClick(v: View?) {
        when(kind) {
            1 -> {
                SearchHistoryListFragment.onViewClick(target as SearchHistoryListFragment, second as Ref.ObjectRef<*>, v)
            }
            2 -> {
                val fragment = target as CommonBindDialog<*>
                val dialog = second as Dialog?
                MyApplication.isReady.apply {
                    // value!! throws if isReady holds null. Otherwise false shows the night mode
                    // toast and stores true, and true shows the day mode toast and stores false.
                    if(!value!!) {
                        ToastUtil.showToast(fragment, "已开启夜间模式")
                        value = true
                        // The dialog is cancelled in both branches; a null dialog is skipped.
                        dialog?.cancel()
                    } else {
                        ToastUtil.showToast(fragment, "已开启白天模式")
                        value = false
                        dialog?.cancel()
                    }
                }

                // Only kind 2 reports the click to tracking.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                TipConfigDialog.onConfigViewClick(target as TipConfigDialog, second as DialogTipConfigBinding, v)
            }
            else -> {
                // Kind 0 and any value outside 1 to 3 land here.
                ThemeListDialog.Adapter.onThemeItemClick(target as ThemeListDialog, second as ItemViewHolder, v)
            }
        }
    }
}
