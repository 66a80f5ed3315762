/*
 * Robolectric tests cover the short-video pages, the call-show and ringtone pages, the calendar
 * page and the live wallpaper, all backed by a local content server. The server's rule serves
 * stock stub data plus eight extra videos of type 315875 that are added at construction. Pages
 * open either inside a host activity or from a bare `AppCompatActivity` through their own start
 * methods. Checks read view-model state, rendered row texts and the media item each `PlayerView`
 * is playing. `touch` sends real touch events from the window root, and `uncaughtDuring` catches
 * exceptions that escape onto the test thread so a crash becomes an assertion failure rather than
 * an abort.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import com.norratix.guigeinvisiblebrowser.allViews
import com.norratix.guigeinvisiblebrowser.hostPage
import com.norratix.guigeinvisiblebrowser.layOut
import com.norratix.guigeinvisiblebrowser.openedFrom
import com.norratix.guigeinvisiblebrowser.page
import com.norratix.guigeinvisiblebrowser.texts
import org.junit.Rule
import android.Manifest
import android.app.Notification
import android.app.WallpaperInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CalendarView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Comment
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import com.norratix.guigeinvisiblebrowser.module.base.AppWallpaperService
import com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import notification.MYNotificationListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceUtils
import java.io.File
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The short-video pages (opened by nothing in the app: each from its own start/newInstance, in the
 * page host, its view model from Koin), the call show, the live wallpaper and the calendar page.
 */
@RunWith(RobolectricTestRunner::class)
class VideoJobTest {

    /**
     * `0$it` pads to two digits only for 1 to 9, giving e.g. 8 → "测试片08", which is enough for
     * these eight.
     */
    private val testNames = (1..8).map { "测试片0$it" }

    /**
     * Serves the built data directory; `server.baseUrl()` forms the file URLs that later tests
     * expect.
     */
    @get:Rule
    val server = ContentServerRule(dataWithATypeOfEight())

    /** The stock data and a type "315875" of eight videos, 测试片01 to 测试片08: rows past the sixth. */
    private fun dataWithATypeOfEight(): File {
        // The stock data is copied again with overwrite on each run, so `video.json` starts from
        // the stub each time and the eight added videos never accumulate.
        val dir = File("target/content-data-video").apply { File("stubs/contentserver/data").copyRecursively(this, true) }
        val json = JsonParser.parseString(File(dir, "video.json").readText()).asJsonObject
        // Each added entry gets id "t0" to "t7", the shared type id and its name as `nm`; only
        // these three fields are set.
        testNames.forEachIndexed { i, name ->
            json.getAsJsonArray("videos").add(JsonObject().apply { addProperty("id", "t$i"); addProperty("typeId", "315875"); addProperty("nm", name) })
        }
        // Writes the edited JSON over the copy and returns the directory for the rule to serve.
        return dir.also { File(it, "video.json").writeText(json.toString()) }
    }

    /**
     * A getter, so each use returns the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The videos that the item pages of a pager have loaded, by position. */
    private fun loadedItems(pager: Fragment): Map<Int, String> =
        pager.childFragmentManager.fragments.filterIsInstance<VideoDetailItemFragment>()
            .mapNotNull { f -> f.mViewModel.detailData.value?.let { f.mViewModel.pageIndex to it.nm } }.toMap()

    /**
     * The `!!` chain fails the test if the view has no player, no current item or no local
     * configuration.
     */
    private fun playing(view: PlayerView?): String = view!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    /** Taps the middle of [view] as a finger would: the touch goes down from the window's root. */
    private fun touch(view: View) {
        // The centre of the view in window coordinates, because events dispatched from the root
        // are hit-tested in those coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Down time, event time and meta state are all 0; only the action and position vary.
        fun event(action: Int) = MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        // Dispatched from the root view, not from `performClick`, so parents and the
        // RecyclerView's touch handling see the gesture as they would a real one.
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        // Runs any click work posted to the main looper before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds an empty activity to launch from; `openedFrom` then yields the page that `start`
     * opened from it.
     */
    private fun startFrom(start: (AppCompatActivity) -> Unit) =
        openedFrom(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also(start))

    /** The exceptions that [block] left uncaught on this thread; [block] sees them as they come. */
    private fun uncaughtDuring(block: (caught: List<Throwable>) -> Unit): List<Throwable> {
        val thread = Thread.currentThread()
        // Kept so the original handler comes back even if `block` throws.
        val before = thread.uncaughtExceptionHandler
        val caught = mutableListOf<Throwable>()
        // Every exception reaching this thread's handler is recorded instead of ending the test.
        thread.setUncaughtExceptionHandler { _, e -> caught += e }
        try {
            block(caught)
        } finally {
            // Restored in `finally`, so later tests run with the thread's original handler.
            thread.uncaughtExceptionHandler = before
        }
        return caught
    }

    @Test
    fun theListPagesOnceShowsItsRowsAndATapOpensTheDetailPagerAtThatVideo() {
        // Type 315875 holds exactly the eight added videos.
        val host = hostPage(VideoListFragment.newInstance("315875"))
        val list = host.page<VideoListFragment>()
        waitFor { list.mViewModel.listData.value != null }
        // After the first load and one more page, the list must still be exactly the eight names
        // in order, with nothing repeated or dropped.
        list.mViewModel.onLoadMore()
        waitFor { !list.mViewModel.isLoading }
        assertEquals(testNames, list.mViewModel.listData.value!!.map { it.nm })

        val rows = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Lays out the host window so the RecyclerView binds rows and their texts can be read.
        layOut(host.window.decorView)
        assertTrue(texts(rows).containsAll(testNames))
        // The last video (an ad row, empty in this build, stands before it), scrolled into the window: the pager opens at index 7.
        rows.scrollToPosition(8)
        shadowOf(Looper.getMainLooper()).idle()
        // `single` fails if no row, or more than one row, shows "测试片08".
        touch((0 until rows.childCount).map { rows.getChildAt(it) }.single { "测试片08" in texts(it) })
        val detail = openedFrom(host)
        val pager = detail.findViewById<ViewPager2>(R.id.viewPager)!!
        // One pager page per video of the type, so 8, and index 7 is the tapped last video.
        assertEquals(8, pager.adapter!!.itemCount)
        assertEquals(7, pager.currentItem)
        // The page shown (ViewPager2 tags it with its item id) is the tapped row's video.
        val shownPage = { detail.page<Fragment>().childFragmentManager.findFragmentByTag("f7") as VideoDetailItemFragment? }
        // The page's view model loads its video asynchronously; this waits for that load before
        // checking the name.
        waitFor { shownPage()?.mViewModel?.detailData?.value != null }
        assertEquals("测试片08", shownPage()!!.mViewModel.detailData.value!!.nm)

        // Its comment button opens the comment panel: each row shows who wrote what, where and when.
        val page = shownPage()!!.requireView()
        // `performClick` on the comment button itself; the panel is checked after a layout pass.
        page.findViewById<View>(R.id.btnIdComment)!!.performClick()
        layOut(detail.window.decorView)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.flComment)!!.visibility)
        val comments = page.findViewById<RecyclerView>(R.id.rvComment)!!
        @Suppress("UNCHECKED_CAST")
        val written = (comments.adapter as CommonAdapter<Comment>).currentList
        val shown = (0 until comments.childCount).map { texts(comments.getChildAt(it)) }
        // The panel shows rows exactly when the adapter holds comments.
        assertEquals(written.isEmpty(), shown.isEmpty())
        // Each shown row reads name, detail, location, time in that order and matches the comment
        // at its position.
        assertEquals(written.take(shown.size).map { listOf(it.name, it.detail, it.location, it.time) }, shown)
    }

    @Test
    fun theVideoPagerHasAPagePerVideoOfTheTypeAndOpensAtTheFifth() {
        val host = hostPage(VideoFragment())
        val pager = host.findViewById<ViewPager2>(R.id.viewPager)!!
        // The adapter is filled only after the data loads, so its item count stays 0 until then.
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, pager.adapter!!.itemCount)
        // The pager starts on index 4, the fifth of its five pages.
        assertEquals(4, pager.currentItem)
        waitFor { 4 in loadedItems(host.page()) }
        // The page at index 4 loads the stock video named "烟花绽放".
        assertEquals("烟花绽放", loadedItems(host.page())[4])
    }

    @Test
    fun theCallShowPageSavesTheVideoThatAnIncomingCallThenShowsOverTheScreen() {
        // Fetches page 0 of type 315873 through the Koin-provided data source and takes its first
        // video; `runBlocking` is needed because the call suspends.
        val item = runBlocking {
            KoinJavaComponent.get<RingtoneHomeDataSource>(RingtoneHomeDataSource::class.java).videoApi.videoList("315873", 0).data.data[0]
        }
        val page = startFrom { VideoSampleCallInActivity.start(it, item) }
        // The page plays the video's own URL.
        assertEquals(item.url, playing(page.findViewById(R.id.player_view)))

        // Gives the app overlay permission, an enabled notification listener registered under its
        // flattened component name, and phone-state access before the button is tapped.
        ShadowSettings.setCanDrawOverlays(true)
        val listener = ComponentName(app, MYNotificationListenerService::class.java)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener.flattenToString())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        page.findViewById<android.view.View>(R.id.set_inCall)!!.performClick()
        // The download runs asynchronously; the saved path preference appears when it is done.
        waitFor { PreferenceUtils.getString(app, "call_show_path", null) != null }
        val saved = File(PreferenceUtils.getString(app, "call_show_path", null)!!)
        // The saved file's length equals the byte size in the listing, so the download is
        // complete.
        assertEquals(item.size, saved.length())

        val service = Robolectric.buildService(MYNotificationListenerService::class.java).create().get()
        // The notification's category, CALL, makes it a call notification; the "calls" channel id
        // is not otherwise used here.
        val call = Notification.Builder(app, "calls").setCategory(Notification.CATEGORY_CALL).build()
        val sbn = StatusBarNotification("com.android.dialer", "com.android.dialer", 1, null, 0, 0, call, Process.myUserHandle(), null, 0)
        // The shadow window manager exposes the views the service adds as overlays.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        service.onNotificationPosted(sbn)
        // `single` fails if the posted call added no player overlay, or more than one.
        val shown = windows.views.filterIsInstance<PlayerView>().single()
        assertEquals(saved.absolutePath, playing(shown))
        // Android 12+ passes touches through another app's overlay only up to this opacity: the call stays answerable.
        val maxOpacity = service.getSystemService(android.hardware.input.InputManager::class.java)!!.maximumObscuringOpacityForTouch
        assertTrue((shown.layoutParams as WindowManager.LayoutParams).alpha <= maxOpacity)
        // Removing the call notification must remove that same overlay view.
        service.onNotificationRemoved(sbn)
        assertTrue(windows.views.none { it === shown })
    }

    @Test
    fun theDetailPageOfATypeWithoutVideosOpensWithoutCrashing() {
        val caught = uncaughtDuring {
            // A type with no videos gives the detail page nothing to load.
            val page = hostPage(VideoDetailItemFragment.newInstance(0, "no-such-type")).page<VideoDetailItemFragment>()
            // Waits until the view model's scope has no running child jobs, so every launched load
            // has ended or failed.
            waitFor { page.mViewModel.viewModelScope.coroutineContext.job.children.none() }
        }
        assertEquals(emptyList<Throwable>(), caught)
    }

    @Test
    fun aFailedCallShowDownloadLeavesTheButtonUsable() {
        // The URL names a file the server does not have; 100 is the declared size.
        val page = startFrom { VideoSampleCallInActivity.start(it, VideoBean("missing", "missing", server.baseUrl() + "files/missing.mp4", 100)) }
        val button = page.findViewById<View>(R.id.set_inCall)!!
        val caught = uncaughtDuring { caught ->
            button.performClick()
            // Stops on whichever comes first, the button being enabled again or a caught
            // exception.
            waitFor { button.isEnabled || caught.isNotEmpty() }
        }
        assertEquals(emptyList<Throwable>(), caught)
        assertTrue(button.isEnabled)
    }

    @Test
    fun theRingtonePageOpensPlayingItsVideo() {
        val item = runBlocking {
            // Takes the second video, index 1, of type 315874.
            KoinJavaComponent.get<RingtoneHomeDataSource>(RingtoneHomeDataSource::class.java).videoApi.videoList("315874", 0).data.data[1]
        }
        val page = startFrom { VideoSampleRingtoneActivity.start(it, item) }
        // The ringtone page plays the server-side file URL of the video it was given.
        assertEquals(server.baseUrl() + "files/video/v202.mp4", playing(page.findViewById(R.id.player_view)))
    }

    @Test
    fun theCalendarPageShowsACalendar() {
        val page = startFrom { CalenderFragment.start(it) }
        // Exactly one `CalendarView` in the page's whole view tree.
        assertEquals(1, allViews(page.window.decorView).filterIsInstance<CalendarView>().size)
    }

    @Test
    fun aWallpaperPickerFindsTheLiveWallpaper() {
        // `GET_META_DATA` is needed because `WallpaperInfo` reads the service's wallpaper
        // meta-data; the `single()` below fails unless exactly one service answers the wallpaper
        // action.
        val found = app.packageManager.queryIntentServices(Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)
        assertEquals(AppWallpaperService::class.java.name, WallpaperInfo(app, found.single()).serviceName)
    }
}
