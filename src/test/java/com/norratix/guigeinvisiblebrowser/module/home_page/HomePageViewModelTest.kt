/*
 * Runs HomePageViewModel.initData twice against a local content server and checks what it stores
 * in LitePal. There must be nine Nav rows, so the second call adds nothing. The four preset sites
 * and the "添加" tile must be collected, and the tile's timestamp must be -1. The server starts on
 * port 0, which picks a free port, and its base URL is written to NetConfig before the view model
 * is built.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The home page's first start: the site directory comes from the server once, its preset sites and the grid's add tile collected. */
@RunWith(RobolectricTestRunner::class)
class HomePageViewModelTest {

    private val server = ContentServer.start(0, File("stubs/contentserver/data"), NetConfig.aesKey)

    @After
    fun stop() {
        server.stop()
        GlobalContext.stop()
    }

    @Test
    fun theDirectoryIsStoredOncePerServerVersionWithThePresetSitesCollected() = runBlocking {
        NetConfig.baseUrl = server.baseUrl()
        val koin = GlobalContext.get()
        // The three constructor dependencies are resolved from the running Koin context by their
        // parameter types.
        val home = HomePageViewModel(RuntimeEnvironment.getApplication(), koin.get(), koin.get(), koin.get())
        home.initData()
        home.initData()
        val sites = LitePal.findAll(Nav::class.java)
        assertEquals(9, sites.size)
        assertEquals(setOf("百度", "微博", "知乎", "豆瓣", "添加"), sites.filter { it.collectStatus }.map { it.name }.toSet())
        assertEquals(-1L, sites.single { it.name == "添加" }.timestamp)
    }
}
