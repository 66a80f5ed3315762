package com.norratix.guigeinvisiblebrowser.module.video

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The short videos of a type: their list, and the detail page of one loading the video it plays. */
@RunWith(RobolectricTestRunner::class)
class VideoJobTest {

    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(0, File("stubs/contentserver/data"), NetConfig.aesKey)
        NetConfig.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
        GlobalContext.stop()
    }

    @Test
    fun theListShowsTheTypesVideosAndTheDetailPageAtAPositionLoadsThatVideosFile() {
        val app = RuntimeEnvironment.getApplication()
        val dataSource = KoinJavaComponent.get<RingtoneHomeDataSource>(RingtoneHomeDataSource::class.java)
        val list = VideoListViewModel(app, SavedStateHandle(mapOf("id" to "315873")), dataSource)
        list.onRefresh()
        waitFor { list.listData.value != null }
        assertEquals(listOf("星空延时", "海浪拍岸", "城市夜景", "萌宠日常", "烟花绽放"), list.listData.value!!.map { it.nm })
        waitFor { list.pageTotal.value == 5 }

        val detail = VideoDetailItemViewModel(app, SavedStateHandle(mapOf("position" to 3, "typeId" to "315873")), dataSource)
        waitFor { detail.detailData.value != null }
        assertEquals("萌宠日常", detail.detailData.value!!.nm)
        assertEquals(server.baseUrl() + "files/video/v104.mp4", detail.detailData.value!!.url)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
