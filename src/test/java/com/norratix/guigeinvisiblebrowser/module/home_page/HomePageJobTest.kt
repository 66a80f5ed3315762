/*
 * Drives the home page and the pages it starts through their real views under Robolectric, with
 * ContentServerRule running. Each page is hosted in FragmentAttachActivity, whose FragmentLauncher
 * extras name the fragment. A tap is checked by reading the next started intent, and where the
 * follow-up page matters, next() builds a new host from that intent. Helpers lay the window out at
 * 1080×1920, wait until a RecyclerView binds the expected number of rows, and read each row by its
 * first text. LitePal records saved at the start of a test seed what the pages show, and the
 * process-wide state in MyApplication and Repository is reset after every test.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.waitForStarted
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import org.junit.Rule
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.Repository
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListFragment
import com.norratix.guigeinvisiblebrowser.module.hot.HotSearchFragment
import com.norratix.guigeinvisiblebrowser.module.news.FirstFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment
import com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.litepal.LitePal
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceUtils

/** The home tab and the pages it opens, driven through their views with the content server running. */
@RunWith(RobolectricTestRunner::class)
class HomePageJobTest {

    /**
     * Runs the content server around each test, as the class comment requires.
     */
    @get:Rule
    val server = ContentServerRule()

    /**
     * loadCount and isLoading live on MyApplication for the whole process, so a test that changes
     * them, such as the incognito or window tests, would leak into the next test without this
     * reset.
     */
    @After
    fun reset() {
        MyApplication.loadCount.value = 0
        MyApplication.isLoading.value = false
        // The stored sites are cached for the process; the next test starts on a fresh database.
        Repository::class.java.getDeclaredField("navList").apply { isAccessible = true }.set(Repository, null)
    }

    /**
     * Builds the host through the full lifecycle to resumed, then lays it out so that
     * RecyclerViews create the rows the assertions look for.
     */
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get().also { layout(it) }

    /** The page the last tap started, shown in its host. */
    private fun next(): FragmentActivity = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    /**
     * Makes three passes of idle, measure and layout. Each pass first runs main-looper work posted
     * by the previous one, such as adapter updates or fragment transactions, then lays the window
     * out again so the new views get sizes. A single pass can leave rows posted but not yet laid
     * out.
     */
    private fun layout(activity: Activity) {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
    }

    /**
     * Returns only direct children of this fragment, in no set order; callers sort by a view model
     * field when the order matters.
     */
    private inline fun <reified T : Fragment> Fragment.child(): List<T> = childFragmentManager.fragments.filterIsInstance<T>()
    /**
     * Fails unless exactly one fragment of type T is attached to the activity.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The home page's view that the data binding keeps under [name] (views with no id). */
    private fun HomePageFragment.bound(name: String): View =
        mViewBinding.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(mViewBinding) as View

    /** The rows of [list] once it shows [count] of them. */
    private fun rows(activity: Activity, list: RecyclerView, count: Int): List<View> {
        // Layout runs on every poll because findViewHolderForAdapterPosition returns null for
        // positions that have not been laid out. The adapter count must match exactly, so a count
        // of 0 waits until a list has emptied.
        waitFor { layout(activity); list.adapter?.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The first text the row shows. */
    private fun View.text(): String = if (this is TextView) text.toString() else if (this !is ViewGroup) ""
        else (0 until childCount).map { getChildAt(it).text() }.firstOrNull { it.isNotEmpty() }.orEmpty()

    /**
     * Opens the home page and waits until its grid adapter holds at least one site, because the
     * site list fills in after the activity is set up.
     */
    private fun home(): Pair<FragmentActivity, HomePageFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, HomePageFragment::class.java.name)
        val activity = open(intent)
        val page = activity.page<HomePageFragment>()
        waitFor { (page.mViewBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return activity to page
    }

    /**
     * The default argument is evaluated at each call, so every call consumes the application's
     * next started intent. The check fails unless that intent targets OpenWebFragment, and the url
     * is read from the FragmentLauncher args bundle.
     */
    private fun openedUrl(intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity): String {
        assertEquals(OpenWebFragment::class.java.name, intent.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        return intent.getBundleExtra(FragmentLauncher.EXTRA_ARGS)!!.getString("url")!!
    }

    @Test
    fun theGridShowsThePresetSitesAndATapOpensOne() {
        val (activity, page) = home()
        val grid = page.mViewBinding.recyclerView
        @Suppress("UNCHECKED_CAST")
        val sites = (grid.adapter as CommonAdapter<Nav>).currentList
        // The adapter's last item is the "添加" tile, so it is dropped before the preset names are
        // compared as a set, which ignores their order.
        assertEquals(setOf("百度", "微博", "知乎", "豆瓣"), sites.dropLast(1).map { it.name }.toSet())
        assertEquals("添加", sites.last().name)

        val tapped = sites[0]
        // rows waits for every tile to be bound before the first is tapped. The opened page
        // receives the tapped Nav itself as the "nav" parcelable, not just a url string.
        rows(activity, grid, sites.size)[0].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(OpenWebFragment::class.java.name, opened.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        @Suppress("DEPRECATION")
        assertEquals(tapped.url, opened.getBundleExtra(FragmentLauncher.EXTRA_ARGS)!!.getParcelable<Nav>("nav")!!.url)
    }

    /**
     * Unlike home(), this builds the home page without extra layout and without waiting for the
     * grid. That is enough for tests that find views by text or id.
     */
    private fun openHome(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, HomePageFragment::class.java.name)
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
    }

    /** The nearest clickable view at the view showing exactly [text]. */
    private fun Activity.clickableAt(text: String): View =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == text }
            .let { generateSequence(it) { view -> view.parent as? View }.first(View::hasOnClickListeners) }

    @Test
    fun onAFirstStartTheHomeWindowIsSavedAndCounted() {
        // On an empty database, the home page stores exactly one Window, "首页".
        val page = openHome()
        assertEquals(listOf("首页"), LitePal.findAll(Window::class.java).map { it.name })
        // clickableAt throws if no view showing "1" has a clickable ancestor, so this line checks
        // that the window count is shown and can be tapped.
        page.clickableAt("1")
    }

    @Test
    fun theWindowButtonSnapshotsThePageIntoTheCurrentWindowAndOpensTheWindowList() {
        // Two stored windows make the counter show "2". With loadCount set to 1, the page counts
        // as the second stored window, 首页, as the assertions below expect.
        Window(1L, "知乎", "https://www.zhihu.com/").save()
        Window(2L, "首页", "").save()
        MyApplication.loadCount.value = 1
        val page = openHome()

        page.clickableAt("2").performClick()
        assertEquals(WindowListFragment::class.java.name, waitForStarted(page).getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        // The rows are destructured in the order findAll returns them: 知乎 keeps an empty imgPath
        // while 首页 gets a non-empty snapshot file.
        val (web, home) = LitePal.findAll(Window::class.java)
        assertEquals("", web.imgPath)
        assertTrue(File(home.imgPath).length() > 0)
    }

    @Test
    fun theMoreMenuTurnsIncognitoOnAndItsNoticeGoesBack() {
        val (activity, home) = home()
        // boundView19 has no id, so it is reached through the binding field. Tapping it shows a
        // menu dialog whose dialogTv3 turns incognito on, which sets isLoading.
        home.bound("boundView19").performClick()
        // Idling lets the dialog show before getLatestDialog reads it; the second idle lets the
        // following notice dialog take its place.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogTv3)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MyApplication.isLoading.value!!)
        // The notice's back button finishes the host activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWeatherWidgetShowsTheFirstPickedCityItsCityOpensTheCityListAndTheCalendarEntryTheCalendar() {
        // An empty list of picked regions leaves the city label blank.
        PickedRegionSaver.saveList(emptyList())
        val page = openHome()
        val city = page.findViewById<TextView>(R.id.tvCity)!!
        val temperature = page.findViewById<TextView>(R.id.temperature)!!
        val aqi = page.findViewById<TextView>(R.id.aQI)!!
        assertEquals("", city.text.toString())

        // The list is saved after the page is open, so this checks that the widget follows changes
        // to it. The widget shows the first region, 海淀区, and the test waits for the weather values
        // to fill in.
        PickedRegionSaver.saveList(listOf(Region("110108", "海淀区"), Region("320102", "玄武区")))
        waitFor { temperature.text.isNotEmpty() && aqi.text.isNotEmpty() }
        assertEquals("海淀区", city.text.toString())
        // The temperature is two integers, each with an optional minus, joined by "~" and ending
        // in "°", e.g. "-3~5°". The AQI is "AQI " plus digits, e.g. "AQI 42".
        assertTrue(temperature.text.matches(Regex("-?\\d+~-?\\d+°")))
        assertTrue(aqi.text.matches(Regex("AQI \\d+")))

        city.performClick()
        // The city list is its own activity, compared by component. The calendar is a
        // CalenderFragment hosted through FragmentLauncher.
        assertEquals(CityListActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.clickableAt("日历").performClick()
        assertEquals(CalenderFragment::class.java.name, shadowOf(page).nextStartedActivity.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
    }

    @Test
    fun theAddTileOpensTheSiteDirectoryWhereACollectedSiteJoinsTheGrid() {
        val (activity, page) = home()
        val grid = page.mViewBinding.recyclerView
        // Row 4 is the "添加" tile after the four presets. Tapping it shows the site directory as a
        // WebsiteTabFragment inside the home page rather than starting an activity.
        rows(activity, grid, 5)[4].performClick()
        layout(activity)
        val directory = page.child<WebsiteTabFragment>().single()
        // The directory's two list fragments attach only after layout, so layout repeats until
        // both exist. Sorting by mPosition then gives the common list before the news list.
        waitFor { layout(activity); directory.child<WebsiteListFragment>().size == 2 }
        val (common, news) = directory.child<WebsiteListFragment>().sortedBy { it.mViewModel.mPosition }
        assertEquals(listOf("百度", "微博", "知乎", "豆瓣"), rows(activity, common.mRecyclerView, 4).map { it.text() })
        val newsRows = rows(activity, news.mRecyclerView, 2)
        assertEquals(listOf("网易", "新浪"), newsRows.map { it.text() })

        // Tapping 网易 in the news list collects it. Typing "浪" in the search field narrows the
        // dialog list to one row, 新浪, which is collected the same way.
        newsRows[0].performClick()
        page.mViewBinding.searchEditText.setText("浪")
        rows(activity, page.mViewBinding.dialogRecyclerView, 1).single { it.text() == "新浪" }.performClick()
        // boundView27 closes the directory. The grid then shows the two new sites first, in either
        // order, and keeps "添加" last.
        page.bound("boundView27").performClick()
        layout(activity)
        @Suppress("UNCHECKED_CAST")
        val shown = (grid.adapter as CommonAdapter<Nav>).currentList.map { it.name }
        assertEquals(setOf("网易", "新浪"), shown.take(2).toSet())
        assertEquals("添加", shown.last())
    }

    @Test
    fun collectionsAndHistoryListBothKindsAndAnEntryIsUncollectedOrDeleted() {
        SearchHistory(name = "百度", url = "https://www.baidu.com/", timestamp = 1, collectStatus = true).save()
        SearchHistory(name = "知乎", url = "https://www.zhihu.com/", timestamp = 2).save()
        val (_, home) = home()
        // dialogTv1 starts the collections and history page as a new activity, which next() builds
        // and lays out.
        home.mViewBinding.dialogTv1.performClick()
        val activity = next()
        // Sorting by mPosition gives the collected tab (position 0) before the history tab
        // (position 1).
        val (collected, history) = activity.page<CollectHistoryTabFragment>().child<CollectHistoryListFragment>().sortedBy { it.mViewModel.mPosition }
        assertEquals(listOf("百度"), rows(activity, collected.mRecyclerView, 1).map { it.text() })
        val historyRows = rows(activity, history.mRecyclerView, 2)
        // History shows both records newest first by timestamp, 知乎 (2) then 百度 (1), even though 百度
        // is collected.
        assertEquals(listOf("知乎", "百度"), historyRows.map { it.text() })

        // The collect icon uncollects 百度. Waiting for 0 rows confirms that the list refreshed,
        // while the record stays in the database with collectStatus false.
        rows(activity, collected.mRecyclerView, 1)[0].findViewById<View>(R.id.collect)!!.performClick()
        rows(activity, collected.mRecyclerView, 0)
        assertFalse(LitePal.findAll(SearchHistory::class.java).single { it.name == "百度" }.collectStatus)

        // Deleting goes through two dialogs: tvDelete in the row's menu, then dialogNotarize to
        // confirm. After that, 知乎 is gone and only 百度 remains in history.
        historyRows[0].findViewById<View>(R.id.delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogNotarize)!!.performClick()
        assertEquals(listOf("百度"), rows(activity, history.mRecyclerView, 1).map { it.text() })

        // The pager is moved to the history tab before "清空" is tapped, and findViewWithText fails
        // unless exactly one view shows that text. Clearing removes every SearchHistory record,
        // collected or not, and finishes the page.
        activity.page<CollectHistoryTabFragment>().mViewBinding.viewPager.currentItem = 1
        activity.window.decorView.findViewWithText("清空").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogNotarize)!!.performClick()
        assertTrue(LitePal.findAll(SearchHistory::class.java).isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newsTabsListTheirChannelAndATapOpensTheArticle() {
        val (activity, page) = home()
        // The home page holds six news tabs, one FirstFragment per sendFlag; sorting by sendFlag
        // gives a stable order to index by.
        val tabs = page.child<FirstFragment>().sortedBy { it.mViewModel.sendFlag }
        assertEquals(listOf(0, 3, 4, 5, 6, 8), tabs.map { it.mViewModel.sendFlag })
        // tabs[1] is the sendFlag 3 tab, which lists one article; tabs[0] is the sendFlag 0 tab,
        // which lists two.
        assertEquals(listOf("城市更新行动持续推进"), rows(activity, tabs[1].mViewBinding.rvNews, 1).map { it.text() })
        val recommended = rows(activity, tabs[0].mViewBinding.rvNews, 2)
        assertEquals(listOf("今年春运客流预计再创新高", "多地发布寒潮预警 注意防寒保暖"), recommended.map { it.text() })

        // The tapped article opens in a browser page whose WebView loads the article's news_common
        // page, here 1002.html.
        recommended[1].performClick()
        val browser = next()
        assertEquals("http://cdn.newsportal.example/news_common/1002.html",
            shadowOf(browser.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun hotListsShowTheirWordsAndATapSearchesIt() {
        val (activity, page) = home()
        val hot = page.child<HotSearchFragment>().single()
        // The hot-search child shows three rows. A tap opens a Baidu search whose wd parameter is
        // the row text encoded with Uri.encode, which turns a space into %20.
        val hotRows = rows(activity, hot.mViewBinding.rvHot, 3)
        val word = hotRows[1].text()
        hotRows[1].performClick()
        assertEquals("https://www.baidu.com/s?wd=" + Uri.encode(word), openedUrl())

        // NewsrecyclerView shows six hot words. A tap opens a Weibo search built with URLEncoder
        // in UTF-8, which turns a space into "+" unlike Uri.encode, and ends in "&Refer=top".
        val words = rows(activity, page.mViewBinding.NewsrecyclerView, 6)
        assertTrue(words.all { it.text().isNotEmpty() })
        words[0].performClick()
        assertEquals("https://s.weibo.com/weibo?q=" + java.net.URLEncoder.encode(words[0].text(), "utf-8") + "&Refer=top", openedUrl())
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The banner must
        // hold six items, and its first item must show the same word as the first word row.
        val banner = page.mViewBinding.banner.viewPager2.getChildAt(0) as RecyclerView
        layout(activity)
        assertEquals(6, banner.adapter!!.itemCount)
        assertEquals(words[0].text(), banner.findViewHolderForAdapterPosition(0)!!.itemView.text())
    }

    @Test
    fun theSearchPageSearchesOnTheChosenEngineAndKeepsItsHistory() {
        // Timestamps 1 and 2 make 知乎 the newer entry, so it is listed first.
        SearchHistory(name = "百度", url = "https://www.baidu.com/", timestamp = 1).save()
        SearchHistory(name = "知乎", url = "https://www.zhihu.com/", timestamp = 2).save()
        val (_, home) = home()
        // boundView8 opens the search page in a new activity.
        home.bound("boundView8").performClick()
        val activity = next()
        val search = activity.page<SearchHistoryListFragment>()
        val binding = search.mViewBinding
        val history = rows(activity, search.mRecyclerView, 2)
        assertEquals(listOf("知乎", "百度"), history.map { it.text() })

        // With no "engine" preference set, a search goes to Baidu. After "engine" is set to 2 the
        // next search goes to Bing, so the preference is read at the time of each search.
        binding.searchEditText.setText("天气预报")
        binding.root.findViewWithText("搜索").performClick()
        assertEquals("https://www.baidu.com/s?wd=" + Uri.encode("天气预报"), openedUrl())
        PreferenceUtils.putInt(activity, "engine", 2)
        binding.searchEditText.setText("火车票")
        binding.root.findViewWithText("搜索").performClick()
        assertEquals("https://www.bing.com/search?q=" + Uri.encode("火车票"), openedUrl())
        binding.searchEditText.setText("")
        // The keyboard's search action is checked as well as the button; an empty query gives the
        // toast.
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        // "删除" reveals the item_delete button on every row, and deleting row 0 removes 知乎.
        binding.root.findViewWithText("删除").performClick()
        layout(activity)
        assertTrue(history.all { it.findViewById<View>(R.id.item_delete)!!.isShown })
        history[0].findViewById<View>(R.id.item_delete)!!.performClick()
        assertEquals(listOf("百度"), rows(activity, search.mRecyclerView, 1).map { it.text() })
        // "全部清空" asks for confirmation. After dialogNotarize, the list empties and no
        // SearchHistory record remains.
        binding.root.findViewWithText("全部清空").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogNotarize)!!.performClick()
        rows(activity, search.mRecyclerView, 0)
        assertTrue(LitePal.findAll(SearchHistory::class.java).isEmpty())
    }

    @Test
    fun theWindowListOpensClosesAndClearsWindows() {
        // The save order puts 首页 first and 知乎 second in the list.
        Window(1, "首页", "").save()
        Window(2, "知乎", "https://www.zhihu.com/").save()
        val (_, home) = home()
        WindowListFragment.start(home)
        val activity = next()
        val list = activity.page<WindowListFragment>()
        val windows = rows(activity, list.mRecyclerView, 2)
        assertEquals(listOf("首页", "知乎"), windows.map { it.text() })
        // The row is tapped with a real touch sequence rather than performClick. Choosing a window
        // starts a HomePageFragment host.
        windows[0].touch()
        assertEquals(HomePageFragment::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))

        // item_cancel removes 知乎, which leaves one row.
        windows[1].findViewById<View>(R.id.item_cancel)!!.performClick()
        rows(activity, list.mRecyclerView, 1)
        // "新建窗口" starts a new home page and stores a new Window, which brings the count back to 2.
        // "清空" then deletes every Window.
        list.mViewBinding.root.findViewWithText("新建窗口").performClick()
        assertEquals(HomePageFragment::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        assertEquals(2, LitePal.findAll(Window::class.java).size)
        list.mViewBinding.root.findViewWithText("清空").performClick()
        assertTrue(LitePal.findAll(Window::class.java).isEmpty())
    }

    /** A finger's tap at the middle of this view. */
    private fun View.touch() {
        // Takes the centre of the view in window coordinates. A row at (0, 300) sized 1080×200
        // gives (540, 400). Both events go to the root view, so they are routed like a real touch.
        val at = IntArray(2).also { getLocationInWindow(it) }
        val (x, y) = at[0] + width / 2f to at[1] + height / 2f
        val time = SystemClock.uptimeMillis()
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down, well short of a long press. Idling then runs
        // the click that the view posts when it receives the up.
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails unless exactly one view shows exactly this text. findViewsWithText also returns views
     * whose text only contains it, and the filter drops those.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single { (it as TextView).text.toString() == text }
    }
}
