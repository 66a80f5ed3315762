/*
 * Checks that WebsiteListViewModel lists the stored Nav rows whose second constructor value equals
 * the "position" argument, in the order they were saved. The rows are saved to LitePal, and
 * Repository.updateNavList refreshes the repository's cached list before the view model reads it
 * through loadList.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.data.Repository
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.net.WebDataRetrofitServiceProvider
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The site directory: each category tab lists the stored sites of its category. */
@RunWith(RobolectricTestRunner::class)
class WebsiteListViewModelTest {

    @After
    fun stop() {
        GlobalContext.stop()
    }

    @Test
    fun aCategoryTabListsTheSitesOfThatCategory() = runBlocking {
        Nav("#FF0000", 1, "", "百度", "https://www.baidu.com/", 0, true).save()
        Nav("#00FF00", 2, "", "知乎", "https://www.zhihu.com/", 0, false).save()
        Nav("#0000FF", 2, "", "豆瓣", "https://www.douban.com/", 0, false).save()
        // The repository caches the site list for the process, so it is refreshed after the rows
        // are saved.
        Repository.updateNavList()
        val tab = WebsiteListViewModel(
            RuntimeEnvironment.getApplication(),
            Bundle().apply { putInt("position", 2) },
            WebDataRetrofitServiceProvider().getWebApi()
        )
        // Position 2 matches 知乎 and 豆瓣, whose second value is 2, and leaves out 百度, whose value is
        // 1.
        assertEquals(listOf("知乎", "豆瓣"), tab.loadList().map { it.name })
    }
}
