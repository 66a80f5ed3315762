package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.waitFor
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page: on first start it stores the site directory, its grid shows the preset sites, and a tap opens one in the browser. */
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
}
