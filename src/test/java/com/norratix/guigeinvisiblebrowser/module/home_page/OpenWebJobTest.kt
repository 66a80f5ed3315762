/*
 * Opens OpenWebFragment the way the app does: a plain AppCompatActivity calls a start method, and
 * the intent it queues is built into a FragmentAttachActivity host. The shadow WebView's
 * lastLoadedUrl shows what the page loaded, and LitePal shows what the history and window records
 * hold. Dialogs are read with ShadowDialog after the main looper is idled. MyApplication.isLoading
 * and loadCount are process-wide, so each test sets them before it opens a page, and stop() resets
 * isLoading.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListFragment
import com.norratix.guigeinvisiblebrowser.waitForStarted
import com.welsalia.base.util.FragmentLauncher
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-app browser: a site opened from a list loads in the page and goes into the history, unless incognito; the window
 * button snapshots the page into the current window.
 */
@RunWith(RobolectricTestRunner::class)
class OpenWebJobTest {

    @After
    fun stop() {
        // Resets the incognito flag that anIncognitoVisitLeavesNoHistory sets, so it does not
        // carry into the next test.
        MyApplication.isLoading.value = false
        GlobalContext.stop()
    }

    /**
     * Idling after setup lets the page finish work posted to the main looper before the assertions
     * read the WebView and the database.
     */
    private fun open(title: String, url: String): Activity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        OpenWebFragment.start(from, title, url)
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun anOpenedSiteLoadsAndIsRecordedInTheHistory() {
        val page = open("知乎", "https://www.zhihu.com/")
        assertEquals("https://www.zhihu.com/", shadowOf(page.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
        // The history record takes the title passed to start as its name.
        assertEquals(listOf("知乎" to "https://www.zhihu.com/"), LitePal.findAll(SearchHistory::class.java).map { it.name to it.url })
    }

    @Test
    fun anArticleOpenedByIdLoadsAgainWhenItsPageIsRecreated() {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // startWeb takes an id and builds the article URL from it: 123 becomes
        // news_common/123.html on the news host.
        OpenWebFragment.startWeb(from, 123, "新闻")
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val article = "http://cdn.newsportal.example/news_common/123.html"
        assertEquals(article, shadowOf(page.get().findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
        // recreate rebuilds the activity and its fragment. The new WebView must load the same
        // article, so the URL is derived again after recreation and not lost with the old view.
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(article, shadowOf(page.get().findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
    }

    @Test
    fun theMoreMenuSharesTheOpenPage() {
        val page = open("知乎", "https://www.zhihu.com/")
        val browser = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<OpenWebFragment>().single()
        val binding = browser.mViewBinding
        (binding.javaClass.getDeclaredField("mboundView7").apply { isAccessible = true }.get(binding) as View).performClick()
        // mboundView7 opens the page's more menu, and its dialogTv7 opens the share dialog with
        // its three choices.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogTv7)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val share = ShadowDialog.getLatestDialog()
        assertEquals(listOf("复制链接", "QQ", "微信"),
            listOf(R.id.dialogShareCopy, R.id.dialogShareQq, R.id.dialogShareWechat).map { share.findViewById<TextView>(it)!!.text.toString() })
        // Copy puts the page's URL as the first clip item.
        share.findViewById<View>(R.id.dialogShareCopy)!!.performClick()
        val clipboard = page.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://www.zhihu.com/", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anIncognitoVisitLeavesNoHistory() {
        // With isLoading true, the page still loads but saves no SearchHistory record.
        MyApplication.isLoading.value = true
        val page = open("豆瓣", "https://www.douban.com/")
        assertEquals("https://www.douban.com/", shadowOf(page.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
        assertTrue(LitePal.findAll(SearchHistory::class.java).isEmpty())
    }

    @Test
    fun theWindowButtonSnapshotsTheSiteIntoTheCurrentWindowAndOpensTheWindowList() {
        Window(1L, "首页", "").save()
        // With one stored window and loadCount 0, the page counts as that first window, and the
        // counter shows "1".
        MyApplication.loadCount.value = 0
        val page = open("知乎", "https://www.zhihu.com/")

        val count = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "1", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == "1" }
        (count.parent as View).performClick()
        // Tapping the counter's parent opens the window list and rewrites that same window. One
        // row remains, now holding the site's name, its URL and a non-empty snapshot file.
        assertEquals(WindowListFragment::class.java.name, waitForStarted(page).getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        val window = LitePal.findAll(Window::class.java).single()
        assertEquals("知乎" to "https://www.zhihu.com/", window.name to window.url)
        assertTrue(File(window.imgPath).length() > 0)
    }
}
