/*
 * Routes one View click to a handler chosen by the type code fixed at construction, casting target
 * to the class that branch expects. Type 0 records a "返回" click, goes back from the fragment, then
 * reports the click to ThinkingData. Type 1 retries a load-more footer. Types 2 to 6 and the last
 * branch pass target and view to static methods of other classes. A target of the wrong class
 * throws ClassCastException only when the click arrives, and any code other than 0 to 6 takes the
 * last branch.
 */
package app.click

import android.view.View
import androidx.core.widget.a_2
import app.loadmore.LoadMoreController
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.util.FragmentBackHelper
import com.welsalia.common.common.ClickEventTracker
import com.welsalia.common.module.base2.AhzyFragment2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.`SearchMenu$initAnimation$1`
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity

/**
 * target is untyped, so each type code must be constructed with the matching target class.
 */
class MenuClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as AhzyFragment2
                ClickEventTracker.track(view, "返回")
                FragmentBackHelper.goBack(false, fragment)
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val loadMore = target as LoadMoreController
                val current = loadMore.status
                // Only a failed or completed load can be retried, so a click while loading does
                // nothing.
                if (current == LoadMoreStatus.Fail || current == LoadMoreStatus.Complete) {
                    val loading = LoadMoreStatus.Loading
                    if (current != loading) {
                        loadMore.status = loading
                        val adapter = loadMore.adapter
                        // position of the load-more footer item
                        val position = if (adapter.hasEmptyView()) {
                            -1
                        } else {
                            // The footer follows headers, data items and footer layouts; e.g. 1
                            // header, 10 items and 0 footer layouts give position 11.
                            adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                        }
                        adapter.notifyItemChanged(position)
                        loadMore.status = loading
                        // The retry is posted to the RecyclerView so it runs after this click
                        // returns; with no RecyclerView attached, nothing is posted and the status
                        // stays Loading.
                        adapter.recyclerViewOrNull?.post(a_2(loadMore, 1))
                    }
                }
            }
            2 -> StyledPlayerControlView.a(target as StyledPlayerControlView, view)
            3 -> ReadRecordActivity.t(target as ReadRecordActivity, view)
            4 -> ReadMenu.e(target as ReadMenu, view)
            5 -> `SearchMenu$initAnimation$1`.a(target as SearchMenu, view)
            6 -> BgTextConfigDialog.o(target as BgTextConfigDialog, view)
            else -> SearchContentActivity.u(target as SearchContentActivity, view)
        }
    }
}
