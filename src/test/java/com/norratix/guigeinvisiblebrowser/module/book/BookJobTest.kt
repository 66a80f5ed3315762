/*
 * Drives the book tab's view models and fragments under Robolectric, with a ContentServerRule
 * answering their network calls. View-model tests build the models directly on the Application and
 * wait on their LiveData with waitFor; page tests host a fragment in FragmentAttachActivity by
 * naming it in EXTRA_FRAGMENT and act on it by visible text with withText and tap. Data a step
 * writes to Room, such as search history and the shelf, is read back through MyDatabase.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import com.norratix.guigeinvisiblebrowser.ContentServerRule
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.tap
import com.norratix.guigeinvisiblebrowser.withText
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norratix.guigeinvisiblebrowser.data.dao.MyDatabase
import com.welsalia.base.arch.PageState
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The book tab: its recommend and category lists, and a novel search and detail against the content server. */
@RunWith(RobolectricTestRunner::class)
class BookJobTest {

    @get:Rule
    val server = ContentServerRule()

    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView creates no rows until measured and laid out; forcing a 1080 by 1920
        // layout makes holders exist for the rows that fit, so the lookup below finds them.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theRecommendPageSplitsItsListIntoThreeRowsAndACategoryLoadsItsOwnList() {
        val app = RuntimeEnvironment.getApplication()
        val recommend = RecommendViewModel(app)
        recommend.initRecommendData()
        // No wait is used, so initRecommendData has filled all three lists by the time it returns;
        // they hold 6, 6 and 2 items.
        assertEquals(6, recommend.recommendList1.value!!.size)
        assertEquals(6, recommend.recommendList2.value!!.size)
        assertEquals(2, recommend.recommendList3.value!!.size)

        val wuxia = NovelListViewModel(app)
        wuxia.onPauseBundle(Bundle().apply { putString("NOVEL_TYPE", "武侠") })
        wuxia.initData()
        val romance = NovelListViewModel(app)
        // With a null bundle the model loads some other category; the check only needs its titles
        // to differ from those of 武侠.
        romance.onPauseBundle(null)
        romance.initData()
        assertTrue(wuxia.novelList.value!!.isNotEmpty())
        assertNotEquals(wuxia.novelList.value!!.map { it.title }, romance.novelList.value!!.map { it.title })
    }

    @Test
    fun aSearchListsTheServersNovelsKeepsOneHistoryRowPerWordAndAChosenNovelGoesOnTheShelfOnce() {
        val vm = SearchViewModel(RuntimeEnvironment.getApplication())
        vm.insertHistory("林默")
        // insertHistory works off the calling thread, so the list is awaited.
        waitFor { vm.historyList.value?.size == 1 }
        val before = vm.historyList.value
        vm.insertHistory("林默")
        // Inserting the same word again publishes a new list object yet still one row: a repeated
        // word replaces its row instead of adding one.
        waitFor { vm.historyList.value !== before }
        assertEquals(1, vm.historyList.value!!.size)
        vm.searchNovel("林默")
        waitFor { vm.novelList.value != null }
        assertEquals(listOf("山城旧事", "雾中剑影"), vm.novelList.value!!.map { it.title })
        // vm.url keeps the exact GET URL used, with the keyword percent-encoded as UTF-8.
        assertEquals(server.baseUrl() + "novel/search?key=%E6%9E%97%E9%BB%98", vm.url)
        assertEquals("林默", vm.historyList.value!![0].keywords)
        val db = MyDatabase.getDataBase(RuntimeEnvironment.getApplication())

        val detail = DetailViewModel(RuntimeEnvironment.getApplication())
        // The detail URL is the search URL plus the chosen novel's n, the same key and n pair the
        // round-trip test posts.
        detail.onPauseBundle(Bundle().apply { putString("NOVEL_URL", vm.url + "&n=" + vm.novelList.value!![1].n) })
        waitFor { detail.novel.value != null && detail.pageState.value === PageState.Normal }
        assertEquals("雾中剑影", detail.novel.value!!.title)
        assertEquals(server.baseUrl() + "files/novel/3.txt", detail.novel.value!!.download)
        assertFalse(detail.onShelf.value!!)
        detail.addToShelf()
        waitFor { db.novelDao().getNovelList().any { it.title == "雾中剑影" } }
        detail.addToShelf()
        // A second addToShelf for the same title must not add a row; waiting on pageState lets
        // that attempt finish before counting.
        waitFor { detail.pageState.value === PageState.Normal }
        assertEquals(1, db.novelDao().getNovelList().count { it.title == "雾中剑影" })
    }

    @Test
    fun wordsTypedInTheBoxAreSearchedAnEmptyBoxSearchesTheHintAndTheHistoryClears() {
        val app = RuntimeEnvironment.getApplication()
        val page = open(Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, SearchFragment::class.java.name))
        // The hosted SearchFragment is the only fragment in the activity's manager.
        val vm = (page.supportFragmentManager.fragments[0] as SearchFragment).mViewModel
        val root = page.window.decorView
        val box = page.findViewById<EditText>(R.id.etSearch)!!
        val results = page.findViewById<RecyclerView>(R.id.rvSearch)!!
        fun search(word: String) {
            box.setText(word)
            val before = vm.novelList.value
            root.withText("搜索").tap()
            // The LiveData and the adapter can update at different moments, so the helper waits
            // for both a new list object and a matching item count.
            waitFor { vm.novelList.value !== before && results.adapter!!.itemCount == vm.novelList.value!!.size }
        }

        search("林默")
        results.row(1).withText("雾中剑影")
        results.row(0).withText("山城旧事")
        results.row(0).withText("林默")
        search("周远")
        results.row(0).withText("长河落日")
        assertEquals(1, results.adapter!!.itemCount)

        ((box.parent as ViewGroup).getChildAt(1)).tap()
        assertEquals("", box.text.toString())
        search("")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvResultEmpty)!!.visibility)
        waitFor { vm.historyList.value?.firstOrNull()?.keywords == "搜索书名或作者" }
        // An empty box searches the hint text: it shows the empty-result view and becomes the
        // newest history entry, ahead of 周远 and 林默.
        assertEquals(listOf("搜索书名或作者", "周远", "林默"), vm.historyList.value!!.take(3).map { it.keywords })

        root.withText("清空历史").tap()
        val tip = ShadowDialog.getLatestDialog()
        tip.window!!.decorView.withText("确定清空全部搜索历史吗？")
        tip.findViewById<View>(R.id.tvConfirm)!!.tap()
        waitFor { vm.historyList.value!!.isEmpty() }
        // Clearing empties the Room table too, not only the list on screen.
        assertEquals(0, MyDatabase.getDataBase(app).historyDao().getHistoryData()!!.size)
    }

    @Test
    fun aRecommendedNovelDownloadsFromTheServerAndOpensInTheReader() {
        val app = RuntimeEnvironment.getApplication()
        val list = open(Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, RecommendFragment::class.java.name))
        val grid = list.findViewById<RecyclerView>(R.id.rvRecommend1)!!
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.row(0).performClick()
        // Tapping a row starts the detail page; its recorded intent is built here as a new
        // activity.
        val detail = open(shadowOf(list).nextStartedActivity)
        val root = detail.window.decorView
        root.withText("骆驼祥子")

        root.withText("下载").tap()
        // withText throws while the text is absent, so runCatching turns it into a condition
        // waitFor can retry until the label reads 已下载.
        waitFor { runCatching { root.withText("已下载") }.isSuccess }
        // The download is saved under filesDir as novel/<title>.txt.
        val file = File(app.filesDir, "novel/骆驼祥子.txt")
        assertTrue(file.readText().startsWith("骆驼祥子"))

        root.withText("立即阅读").tap()
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        // The reader receives the local file's absolute path, not the server URL.
        assertEquals(file.absolutePath, shadowOf(detail).nextStartedActivity.getStringExtra(BrowserActivity.EXTRA_BOOK_URL))
    }
}
