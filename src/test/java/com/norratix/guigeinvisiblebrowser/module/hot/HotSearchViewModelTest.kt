/*
 * Builds HotSearchViewModel with a real Retrofit hot API, passes the platform through
 * onPauseBundle and polls its hotSearch LiveData until a list arrives. One test points NetConfig
 * at a local content server. The other points it at a closed port, so the request fails and the
 * tab falls back to titles of its own.
 */
package com.norratix.guigeinvisiblebrowser.module.hot

import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.data.net.HotDataRetrofitServiceProvider2
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket

/** The hot-search tab: the platform named in the tab's arguments, its top three titles. */
@RunWith(RobolectricTestRunner::class)
class HotSearchViewModelTest {

    /**
     * Null when a test starts no server, so stop() only stops one that was started.
     */
    private var server: ContentServer? = null

    @After
    fun stop() {
        server?.stop()
        GlobalContext.stop()
    }

    private fun openTab(platformType: Int): List<String> {
        val model = HotSearchViewModel(RuntimeEnvironment.getApplication(), HotDataRetrofitServiceProvider2().getHotApi())
        model.onPauseBundle(Bundle().apply { putInt("platformType", platformType) })
        // Polls for up to 10 seconds and idles the main looper each round so values posted to
        // hotSearch are delivered. If none arrives, the !! below fails.
        val end = System.currentTimeMillis() + 10_000
        while (model.hotSearch.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return model.hotSearch.value!!
    }

    @Test
    fun aTabShowsTheTopThreeOfItsPlatform() {
        server = ContentServer.start(0, File("stubs/contentserver/data"), NetConfig.aesKey)
        NetConfig.baseUrl = server!!.baseUrl()
        assertEquals(listOf("国产大飞机首航", "新能源汽车降价", "高考报名开始"), openTab(3))
    }

    @Test
    fun withoutAnAnswerTheTabShowsThreeOfItsOwnTitles() {
        // Binding port 0 reserves a free port, and closing it at once leaves nothing listening
        // there, so the request is refused.
        val port = ServerSocket(0).use { it.localPort }
        NetConfig.baseUrl = "http://localhost:$port/"
        val titles = openTab(1)
        assertEquals(3, titles.size)
        // The fallback has three entries, like a server answer, and must avoid the three listed
        // titles.
        assertTrue(titles.none { it in listOf("春运返程高峰", "多地迎来降雪", "冬季养生指南") })
    }
}
