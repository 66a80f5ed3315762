/*
 * Exercises the dance tab under Robolectric against a ContentServerRule: the home feed's paging
 * and category strip, the search page and its result list, and the video detail's collect toggle.
 * Pages are hosted with hostPage and checked through their fragment's mViewModel, and layOut is
 * called on the decor view before texts reads a RecyclerView's rows. State the server keeps, such
 * as collections and downloads, is set by one call and read back by the next, so steps within a
 * test depend on their order.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import com.norratix.guigeinvisiblebrowser.allViews
import com.norratix.guigeinvisiblebrowser.hostPage
import com.norratix.guigeinvisiblebrowser.layOut
import com.norratix.guigeinvisiblebrowser.openedFrom
import com.norratix.guigeinvisiblebrowser.page
import com.norratix.guigeinvisiblebrowser.texts
import org.junit.Rule
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment
import com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlinx.coroutines.runBlocking
import android.os.Bundle
import android.os.Looper
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The dance tab, its search and its video detail, against the content server. */
@RunWith(RobolectricTestRunner::class)
class DanceJobTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theHomeFeedPagesWithoutRepeatsACategoryPagesItsOwnVideosAndTapping最新StartsAgain() {
        val host = hostPage(DanceHomeFragment())
        val vm = host.page<DanceHomeFragment>().mViewModel
        val types = host.findViewById<RecyclerView>(R.id.recyclerViewType)!!
        // The feed and all four types must both have arrived before the strip is read.
        waitFor { vm.listData.value != null && (types.adapter?.itemCount ?: 0) == 4 }
        layOut(host.window.decorView)
        // Every category shows in the strip; "最新" is selected.
        assertEquals(listOf("最新", "广场舞", "民族舞", "街舞"), texts(types))
        assertTrue(vm.videoTypeData.value!![0].select.get())
        // Page 1 of the feed: 12 videos and, for a non-VIP, a blank ad slot after every sixth.
        val firstPage = vm.listData.value!!.map { it.id }
        // 14 is 12 videos plus two null-id slots: indices 0 to 5 are videos, 6 is a slot, 7 to 12
        // are videos, 13 is a slot.
        assertEquals(14, firstPage.size)
        assertNull(firstPage[6])
        assertNull(firstPage[13])
        assertTrue(vm.listData.value!![0].imgUrl!!.startsWith(server.baseUrl() + "files/dance/"))
        // Page 2 holds the two videos that page 1 did not.
        vm.onLoadMore()
        waitFor { !vm.isLoading }
        // mapNotNull drops the ad slots; ids 1 to 14 each appearing once shows no video repeats
        // across the two pages.
        assertEquals((1..14).toList(), vm.listData.value!!.mapNotNull { it.id }.sorted())
        // Page 3 is empty: the feed has ended (its ad-page wait runs first).
        vm.onLoadMore()
        // The looper clock is moved on two seconds so that delayed step can run and the load can
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { !vm.isLoading }
        assertFalse(vm.hasMore)

        // 街舞, then load more: only its videos, newest first; its paging starts afresh (page 2 is asked for).
        types.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        @Suppress("UNCHECKED_CAST")
        val grid = host.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as CommonAdapter<VideoBean>
        waitFor { grid.currentList.map { it.id } == listOf(12, 9, 6, 5) }
        vm.onLoadMore()
        waitFor { !vm.isLoading }
        // pageIndex is 2 after a single load more, so choosing a category reset paging to 1; the
        // list is unchanged because 街舞 has only four videos.
        assertEquals(2, vm.pageIndex)
        assertEquals(listOf(12, 9, 6, 5), vm.listData.value!!.map { it.id })

        // 最新 again: the feed starts over at page 1.
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { !vm.isLoading }
        // Returning to 最新 gives back the same first page, ad slots included.
        assertEquals(firstPage, vm.listData.value!!.map { it.id })
    }

    @Test
    fun theSearchPageSearchesWhatIsTypedAndOffersTheHotEntries() {
        val host = hostPage(SearchVideoFragment())
        layOut(host.window.decorView)
        val hot = host.findViewById<RecyclerView>(R.id.flowLayout1)!!
        assertEquals(listOf("广场舞教学", "民族舞", "DJ"), texts(hot))
        // Each image in the hot strip must have a drawable set.
        assertTrue(allViews(hot).filterIsInstance<ImageView>().all { it.drawable != null })

        val edit = host.findViewById<EditText>(R.id.editContent)!!
        val search = allViews(host.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "搜索" }
        search.performClick()
        assertEquals("搜索内容不能为空~", ShadowToast.getTextOfLatestToast())
        // An empty word only shows a toast; no result page is started.
        assertNull(shadowOf(host).nextStartedActivity)

        fun results(words: String): List<VideoBean> {
            edit.setText(words)
            search.performClick()
            val list = openedFrom(host)
            val vm = list.page<SearchVideoListFragment>().mViewModel
            waitFor { vm.listData.value != null }
            layOut(list.window.decorView)
            val rows = list.findViewById<RecyclerView>(R.id.recyclerView)!!
            // Each result page must show the model's titles in the same order.
            assertEquals(vm.listData.value!!.map { it.title }, texts(rows))
            return vm.listData.value!!
        }
        val streetDance = results("街舞")
        // Search results come in ascending id order, unlike the category feed's 12, 9, 6, 5.
        assertEquals(listOf(5, 6, 9, 12), streetDance.map { it.id })
        assertTrue(streetDance.all { it.imgUrl!!.startsWith(server.baseUrl() + "files/dance/") })
        // An unmatched word still opens a result page, with an empty list.
        assertTrue(results("芭蕾").isEmpty())

        ((edit.parent as ViewGroup).getChildAt(0)).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun videoDetailLoadsTheVideoAndItsRelatedOnesAndTogglesTheCollection() {
        // Built directly with the Koin MainApi and the video id under the key the page reads.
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
        // The related list leaves out the video being shown.
        assertFalse(vm.listData.value!!.any { it.id == 4 })
        assertFalse(vm.oVideoCollectStatus.value!!)

        var added = false
        // added changes only through the success callbacks, so each wait also proves the call
        // succeeded.
        vm.addVideoCollect({ added = true }, {})
        waitFor { added }
        assertTrue(vm.oVideoCollectStatus.value!!)
        vm.cancelVideoCollect({ added = false }, {})
        waitFor { !added }
        assertFalse(vm.oVideoCollectStatus.value!!)

        // What the page posts after saving the video: the download list then holds it.
        val downloads = runBlocking { KoinJavaComponent.get<MainApi>(MainApi::class.java).addVideoDownload(4) }
        assertEquals(listOf(4), downloads.content!!.map { it.id })
    }
}
