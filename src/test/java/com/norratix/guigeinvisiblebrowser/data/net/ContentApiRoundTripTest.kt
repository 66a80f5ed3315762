/*
 * Calls the app's Retrofit providers directly, with no activity involved, against a single
 * ContentServer shared by every test in the class. The server starts on port 0 so a free port is
 * picked, with the stub data directory and the app's AES key, and NetConfig.baseUrl is pointed at
 * it before any test builds a provider. Each test is a runBlocking body that awaits suspend calls
 * in order and checks the parsed beans. Server state such as collections persists between calls
 * for the life of the class.
 */
package com.norratix.guigeinvisiblebrowser.data.net

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norratix.guigeinvisiblebrowser.util.AesCipherUtil
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.io.File
import java.time.LocalDate

/** One round trip per API family, through the app's providers, against the content server on a free port. */
class ContentApiRoundTripTest {

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port; baseUrl() then reports the one actually
            // bound.
            server = ContentServer.start(0, File("stubs/contentserver/data"), NetConfig.aesKey)
            // Set before any test runs, since every provider is constructed inside a test body.
            NetConfig.baseUrl = server.baseUrl()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun danceListPagesOneTypeAndItsImagePathsDecryptWithTheSentIv() = runBlocking {
        val api = RetrofitServiceProvider1().getDanceApi()
        val page = api.getVideoList(1, 2, 3)
        // The assertion fixes both which items come back and their order: id 12 before id 9.
        assertEquals(listOf(12, 9), page.content!!.map { it.id })
        val first = page.content!![0]
        // imgUrl arrives encrypted; decrypting it with the page's own iv and putting urlPrefix in
        // front gives the server's file URL, for the first item baseUrl + files/dance/12.jpg.
        assertEquals(server.baseUrl() + "files/dance/12.jpg", page.urlPrefix + AesCipherUtil.decrypt(first.imgUrl, page.iv))
        assertEquals(listOf(6), api.searchVideo("Popping").content!!.map { it.id })
        val types = api.getVideoType()[0].secondType!!
        assertEquals(listOf("广场舞", "民族舞", "街舞"), types.map { it.name })
        // select is not set by the response: the first parsed type comes back unselected.
        assertFalse(types[0].select.get())
    }

    @Test
    fun aCollectedDanceVideoShowsCollectedInItsDetailUntilCancelled() = runBlocking {
        val api = RetrofitServiceProvider1().getDanceApi()
        // Collecting answers with the collection list, here only id 4; the detail call below reads
        // the same server-side state.
        assertEquals(listOf(4), api.addVideoCollect(4).content!!.map { it.id })
        val detail = api.getVideoDetail(4)
        assertTrue(detail.collectStatus!!)
        assertEquals(server.baseUrl() + "files/dance/4.mp4", detail.content!!.videoUrl)
        assertEquals(emptyList<Int>(), api.cancelVideoCollect(4).content!!.map { it.id })
        // Cancelling leaves the shared server's collection as it was found, so other tests in the
        // class see no collected video.
        assertFalse(api.getVideoDetail(4).collectStatus!!)
    }

    @Test
    fun siteNavigationNamesItsCategoriesAndEachSiteOneOfThem() = runBlocking {
        val data = WebDataRetrofitServiceProvider().getWebApi().getWebData().data
        val ids = data.category.map { it.id }
        assertEquals(listOf(1, 2, 3), ids)
        // The isNotEmpty check keeps all() from passing on an empty list.
        assertTrue(data.nav.isNotEmpty() && data.nav.all { it.category_id in ids })
    }

    @Test
    fun hotWordsAreRankedAndEachPlatformHasItsOwnList() = runBlocking {
        val realtime = HotDataRetrofitServiceProvider().getHotApi().getHotData().data!!.realtime!!
        // realpos is the rank, starting at 1 for the top word.
        assertEquals(1, realtime[0].realpos)
        assertEquals("春运返程高峰", realtime[0].word)
        val hotSearch = HotDataRetrofitServiceProvider2().getHotApi()
        assertEquals("新年舞蹈挑战", hotSearch.getDyHotSearch().data!![0].title)
        assertEquals("年度动画盘点", hotSearch.getBbHotSearch().data!![0].title)
    }

    @Test
    fun weatherFollowsTheRegionCode() = runBlocking {
        val api = RetrofitServiceProvider().getWeatherApi()
        val days = api.listDay15("110000")
        assertEquals(15, days.size)
        // The first day is compared with LocalDate.now() on the test's clock, so the server's
        // forecast starts at the current day.
        assertEquals(LocalDate.now().toString(), days[0].date)
        assertEquals(24, api.listHour("110000").size)
        // Two region codes must give different index answers; equal answers would mean the code is
        // ignored.
        assertTrue(api.getWeatherIndex("110000") != api.getWeatherIndex("440100"))
    }

    @Test
    fun newsListIsTheRequestedChannel() = runBlocking {
        val news = NetworkService.createService().getNewsService(8)
        assertEquals(listOf(3001, 3002), news.data.map { it.contId })
    }

    @Test
    fun videoPageOfATypeDownloadsToItsStatedSize() = runBlocking {
        val page = RetrofitVideoServiceProvider(Gson()).videoApi.videoList("315873", 1, 2).data
        // total counts all videos of the type, five, while this page holds only two.
        assertEquals(5, page.total)
        assertEquals(listOf("城市夜景", "萌宠日常"), page.data.map { it.nm })
        val video = page.data[0]
        val bytes = RetrofitServiceProvider().getDownloadApi().download(video.url).bytes()
        // The downloaded body length must equal the size the list reported for that video.
        assertEquals(video.size, bytes.size.toLong())
    }

    @Test
    fun novelSearchByGetThenDetailByFormPost() = runBlocking {
        val api = RetrofitServiceProvider().getNovelNetApi()
        val url = server.baseUrl() + "novel/search"
        // The novel API takes a full URL and returns a raw body, so the JSON is parsed here with
        // Gson rather than by a converter.
        val found = Gson().fromJson(api.get(url, mapOf("key" to "林默"), emptyMap()).body()!!.string(), JsonArray::class.java)
        assertEquals(listOf("山城旧事", "雾中剑影"), found.map { it.asJsonObject["title"].asString })
        // The same URL posted as a form with key and n gives one novel's detail; n 3 matches the
        // files/novel/3.txt download checked below.
        val detail = api.post(url, mapOf("key" to "林默", "n" to "3"), emptyMap()).body()!!.string()
        val novel = Gson().fromJson(detail, JsonObject::class.java)
        assertEquals("武侠", novel["type"].asString)
        assertEquals(server.baseUrl() + "files/novel/3.txt", novel["download"].asString)
    }
}
