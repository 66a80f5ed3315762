package com.norratix.guigeinvisiblebrowser.module.book

import com.norratix.guigeinvisiblebrowser.waitFor
import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.data.dao.MyDatabase
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import com.welsalia.base.arch.PageState
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The book tab: its recommend and category lists, and a novel search and detail against the content server. */
@RunWith(RobolectricTestRunner::class)
class BookJobTest {

    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    @Test
    fun theRecommendPageSplitsItsListIntoThreeRowsAndACategoryLoadsItsOwnList() {
        val app = RuntimeEnvironment.getApplication()
        val recommend = RecommendViewModel(app)
        recommend.initRecommendData()
        assertEquals(6, recommend.recommendList1.value!!.size)
        assertEquals(6, recommend.recommendList2.value!!.size)
        assertEquals(2, recommend.recommendList3.value!!.size)

        val wuxia = NovelListViewModel(app)
        wuxia.onPauseBundle(Bundle().apply { putString("NOVEL_TYPE", "武侠") })
        wuxia.initData()
        val romance = NovelListViewModel(app)
        romance.onPauseBundle(null)
        romance.initData()
        assertTrue(wuxia.novelList.value!!.isNotEmpty())
        assertNotEquals(wuxia.novelList.value!!.map { it.title }, romance.novelList.value!!.map { it.title })
    }

    @Test
    fun aSearchListsTheServersNovelsKeepsOneHistoryRowPerWordAndAChosenNovelGoesOnTheShelfOnce() {
        val server = ContentServer.start(0, File("stubs/contentserver/data"), NetConfig.aesKey)
        try {
            NetConfig.baseUrl = server.baseUrl()
            val vm = SearchViewModel(RuntimeEnvironment.getApplication())
            vm.insertHistory("林默")
            waitFor { vm.historyList.value?.size == 1 }
            val before = vm.historyList.value
            vm.insertHistory("林默")
            waitFor { vm.historyList.value !== before }
            assertEquals(1, vm.historyList.value!!.size)
            vm.searchNovel("林默")
            waitFor { vm.novelList.value != null }
            assertEquals(listOf("山城旧事", "雾中剑影"), vm.novelList.value!!.map { it.title })
            assertEquals(server.baseUrl() + "novel/search?key=%E6%9E%97%E9%BB%98", vm.url)
            assertEquals("林默", vm.historyList.value!![0].keywords)
            vm.clearHistory()
            waitFor { vm.historyList.value!!.isEmpty() }
            val db = MyDatabase.getDataBase(RuntimeEnvironment.getApplication())
            assertEquals(0, db.historyDao().getHistoryData()!!.size)

            val detail = DetailViewModel(RuntimeEnvironment.getApplication())
            detail.onPauseBundle(Bundle().apply { putString("NOVEL_URL", vm.url + "&n=" + vm.novelList.value!![1].n) })
            waitFor { detail.novel.value != null && detail.pageState.value === PageState.Normal }
            assertEquals("雾中剑影", detail.novel.value!!.title)
            assertEquals(server.baseUrl() + "files/novel/3.txt", detail.novel.value!!.download)
            assertFalse(detail.onShelf.value!!)
            detail.addToShelf()
            waitFor { db.novelDao().getNovelList().isNotEmpty() }
            detail.addToShelf()
            waitFor { detail.pageState.value === PageState.Normal }
            assertEquals(listOf("雾中剑影"), db.novelDao().getNovelList().map { it.title })
        } finally {
            server.stop()
        }
    }
}
