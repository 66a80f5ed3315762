/*
 * Shared click listener where kind picks one action and the types that first and second must have.
 * Kind 0 flips MyApplication.isReady and shows a night-mode or day-mode toast through a
 * CommonBindDialog. Kind 1 opens CollectHistoryTabFragment from an OpenWebFragment and closes a
 * dialog. Kind 2 closes two dialogs, skipping either if null. Kind 3 and above forward to
 * TipConfigDialog.d or BooksAdapterList.b. A wrong type throws ClassCastException on click.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.MyApplication
import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterList
import toast.ToastUtil

class HomePageOptionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    // kind selects which of the shared click actions runs
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = first as HomePageFragment
                val dialog = second as CommonBindDialog<*>
                // Comparing with == false sends null to the else branch. A null value gets the
                // day-mode toast and becomes false, so the next click shows the night-mode toast
                // and sets it to true.
                if (MyApplication.isReady.value == false) {
                    ToastUtil.showToast(dialog, "已开启夜间模式")
                    MyApplication.isReady.value = true
                } else {
                    ToastUtil.showToast(dialog, "已开启白天模式")
                    MyApplication.isReady.value = false
                }
                // Kind 0 leaves every dialog open; only kinds 1 and 2 cancel one.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                CollectHistoryTabFragment.start(first as OpenWebFragment, 1)
                (second as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                (first as Dialog?)?.cancel()
                (second as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> TipConfigDialog.d(first as TipConfigDialog, second as DialogTipConfigBinding, v)
            else -> BooksAdapterList.b(first as BooksAdapterList, second as ItemViewHolder, v)
        }
    }
}
