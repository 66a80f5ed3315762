/*
 * Shared click listener whose kind fixes what first and second must be; both are cast at click
 * time, so a wrong pairing throws ClassCastException then. Kind 0 forwards a Ref.ObjectRef and a
 * HomePageFragment to onHongDialogLoginClick. Kind 1 opens CollectHistoryTabFragment from an
 * OpenWebFragment and closes the menu dialog. Kind 2 asks the user to confirm leaving the app.
 * Kinds 3, 4 and above pass their pair and the view to helpers on BookmarkDialog, TipConfigDialog
 * and BooksAdapterGrid.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.data.adapter.showHintDialog
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.norratix.guigeinvisiblebrowser.module.main.ExitAppAction
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Bookmark
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.bookmark.BookmarkDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterGrid
import kotlin.jvm.internal.Ref

class HomePageMenuClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    // kind selects which of the shared click actions runs
    override fun onClick(v: View?) {
        when (kind) {
            0 -> HomePageFragment.onHongDialogLoginClick(first as Ref.ObjectRef<*>, second as HomePageFragment, v)
            1 -> {
                val fragment = first as OpenWebFragment
                CollectHistoryTabFragment.start(fragment, 0)
                (second as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            // The confirm dialog has no title and uses ExitAppAction as its action. The also block
            // runs once the hint dialog has been requested, so the menu in second is closed and
            // the click tracked right after.
            2 -> showHintDialog((first as CommonBindDialog<*>).requireActivity(), "", "确定退出应用？", ExitAppAction)
                .also {
                    (second as Dialog?)?.cancel()
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v)
                }
            3 -> BookmarkDialog.j(first as BookmarkDialog, second as Bookmark, v)
            4 -> TipConfigDialog.u(first as TipConfigDialog, second as DialogTipConfigBinding, v)
            else -> BooksAdapterGrid.b(first as BooksAdapterGrid, second as ItemViewHolder, v)
        }
    }
}
