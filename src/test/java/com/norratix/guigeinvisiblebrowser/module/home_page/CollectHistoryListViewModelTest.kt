/*
 * Checks that CollectHistoryListViewModel picks its rows by the "position" argument. Position 0
 * loads only collected SearchHistory records. Position 1 loads the records not marked invisible,
 * sorted by timestamp descending. Each view model is built directly from the application, a web
 * API and the bundle, and loadList runs in runBlocking over the records saved at the start of the
 * test.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.data.net.WebDataRetrofitServiceProvider
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Collections and history: the first tab lists collected pages, the second the pages not visited incognito, newest first. */
@RunWith(RobolectricTestRunner::class)
class CollectHistoryListViewModelTest {

    /**
     * Stops the Koin context after each test so it does not carry over into the next test's
     * application.
     */
    @After
    fun stop() {
        GlobalContext.stop()
    }

    /**
     * The tab index reaches the view model only through the "position" entry of its bundle.
     */
    private fun tab(position: Int) = CollectHistoryListViewModel(
        RuntimeEnvironment.getApplication(),
        WebDataRetrofitServiceProvider().getWebApi(),
        Bundle().apply { putInt("position", position) }
    )

    @Test
    fun collectedPagesAndTheVisibleHistoryNewestFirst() = runBlocking {
        SearchHistory(name = "百度", url = "https://www.baidu.com/", timestamp = 1, collectStatus = true).save()
        SearchHistory(name = "知乎", url = "https://www.zhihu.com/", timestamp = 2).save()
        // 豆瓣 has the newest timestamp, 3, but isInvisible keeps it out of both lists, so history
        // reads 知乎 (2) then 百度 (1). Only 百度 has collectStatus, so it alone fills tab 0.
        SearchHistory(name = "豆瓣", url = "https://www.douban.com/", timestamp = 3, isInvisible = true).save()
        assertEquals(listOf("百度"), tab(0).loadList()!!.map { it.name })
        assertEquals(listOf("知乎", "百度"), tab(1).loadList()!!.map { it.name })
    }
}
