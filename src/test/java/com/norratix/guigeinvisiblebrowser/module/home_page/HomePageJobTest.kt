package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.waitForStarted
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import org.junit.Rule
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListFragment
import com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.litepal.LitePal
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home page: on first start it stores the site directory, its grid shows the preset sites, and a tap opens one in the
 * browser; the window button snapshots the page; the weather widget shows the first picked city.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageJobTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theGridShowsThePresetSitesAndATapOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, HomePageFragment::class.java.name)
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val grid = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val sites = (grid.adapter as CommonAdapter<Nav>).currentList
        assertEquals(setOf("百度", "微博", "知乎", "豆瓣"), sites.map { it.name }.toSet())

        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        val tapped = sites[0]
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(OpenWebFragment::class.java.name, opened.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        @Suppress("DEPRECATION")
        assertEquals(tapped.url, opened.getBundleExtra(FragmentLauncher.EXTRA_ARGS)!!.getParcelable<Nav>("nav")!!.url)
    }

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
        val page = openHome()
        assertEquals(listOf("首页"), LitePal.findAll(Window::class.java).map { it.name })
        page.clickableAt("1")
    }

    @Test
    fun theWindowButtonSnapshotsThePageIntoTheCurrentWindowAndOpensTheWindowList() {
        Window(1L, "知乎", "https://www.zhihu.com/").save()
        Window(2L, "首页", "").save()
        MyApplication.loadCount.value = 1
        val page = openHome()

        page.clickableAt("2").performClick()
        assertEquals(WindowListFragment::class.java.name, waitForStarted(page).getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        val (web, home) = LitePal.findAll(Window::class.java)
        assertEquals("", web.imgPath)
        assertTrue(File(home.imgPath).length() > 0)
    }

    @Test
    fun theWeatherWidgetShowsTheFirstPickedCityItsCityOpensTheCityListAndTheCalendarEntryTheCalendar() {
        PickedRegionSaver.saveList(emptyList())
        val page = openHome()
        val city = page.findViewById<TextView>(R.id.tvCity)!!
        val temperature = page.findViewById<TextView>(R.id.temperature)!!
        val aqi = page.findViewById<TextView>(R.id.aQI)!!
        assertEquals("", city.text.toString())

        PickedRegionSaver.saveList(listOf(Region("110108", "海淀区"), Region("320102", "玄武区")))
        waitFor { temperature.text.isNotEmpty() && aqi.text.isNotEmpty() }
        assertEquals("海淀区", city.text.toString())
        assertTrue(temperature.text.matches(Regex("-?\\d+~-?\\d+°")))
        assertTrue(aqi.text.matches(Regex("AQI \\d+")))

        city.performClick()
        assertEquals(CityListActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.clickableAt("日历").performClick()
        assertEquals(CalenderFragment::class.java.name, shadowOf(page).nextStartedActivity.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
    }
}
