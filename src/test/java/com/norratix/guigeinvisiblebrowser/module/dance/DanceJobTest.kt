package com.norratix.guigeinvisiblebrowser.module.dance

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import org.junit.Rule
import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.data.net.MainApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dance tab and its video detail, against the content server. */
@RunWith(RobolectricTestRunner::class)
class DanceJobTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun danceHomeListsTheCategoriesAndAPageWithABlankAdSlotAfterEverySixthVideoForNonVip() {
        val vm = DanceHomeViewModel(RuntimeEnvironment.getApplication(), KoinJavaComponent.get(MainApi::class.java))
        var typesLoaded = false
        vm.setViewModelAction(object : DanceHomeViewModel.ViewModelAction {
            override fun loadVideoTypeSuccess() { typesLoaded = true }
            override fun loadVideoTypeFailure() {}
            override fun loadData() {}
            override fun loadFeedAd() {}
        })
        vm.loadVideoType()
        vm.onFetchData()
        waitFor { typesLoaded && vm.listData.value != null }

        assertEquals(listOf("最新", "广场舞", "民族舞", "街舞"), vm.videoTypeData.value!!.map { it.name })
        assertTrue(vm.videoTypeData.value!![0].select.get())
        val list = vm.listData.value!!
        assertEquals(14, list.size)
        assertNull(list[6].id)
        assertNull(list[13].id)
        assertTrue(list[0].imgUrl!!.startsWith(server.baseUrl() + "files/dance/"))
    }

    @Test
    fun videoDetailLoadsTheVideoAndItsRelatedOnesAndTogglesTheCollection() {
        val vm = VideoDetailNewViewModel(
            RuntimeEnvironment.getApplication(),
            KoinJavaComponent.get(MainApi::class.java),
            Bundle().apply { putInt("intent_video_detail_id", 4) }
        )
        vm.onFetchData()
        waitFor { vm.listData.value != null }
        assertEquals(4, vm.oVideoDetailBean.value!!.id)
        assertEquals(server.baseUrl() + "files/dance/4.mp4", vm.oVideoDetailBean.value!!.videoUrl)
        assertTrue(vm.listData.value!!.isNotEmpty())
        assertFalse(vm.listData.value!!.any { it.id == 4 })
        assertFalse(vm.oVideoCollectStatus.value!!)

        var added = false
        vm.addVideoCollect({ added = true }, {})
        waitFor { added }
        assertTrue(vm.oVideoCollectStatus.value!!)
        vm.cancelVideoCollect({ added = false }, {})
        waitFor { !added }
        assertFalse(vm.oVideoCollectStatus.value!!)
    }
}
