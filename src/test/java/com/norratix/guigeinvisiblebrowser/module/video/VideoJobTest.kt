package com.norratix.guigeinvisiblebrowser.module.video

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import org.junit.Rule
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The short videos of a type: their list, and the detail page of one loading the video it plays. */
@RunWith(RobolectricTestRunner::class)
class VideoJobTest {

    @get:Rule
    val server = ContentServerRule()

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
}
