/*
 * Opens the mine tab and taps its rows by their shown text. Each result is checked through the
 * started intent's class or FragmentLauncher args, the page that openStarted builds from that
 * intent, or a saved preference. The version label and the contact text both carry "v1.0.0". The
 * dialogs the rows open are read through ShadowDialog, and ContentServerRule keeps the content
 * server running.
 */
package com.norratix.guigeinvisiblebrowser.module.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.FragmentMineBindingImpl
import com.norratix.guigeinvisiblebrowser.openMineTab
import com.norratix.guigeinvisiblebrowser.openStarted
import com.norratix.guigeinvisiblebrowser.tapText
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceUtils

/** The mine tab: its version, no back row, and the rows that open sign-in, contact, the privacy pages, the search engine choice and the wallpapers. */
@RunWith(RobolectricTestRunner::class)
class MineJobTest {

    @get:Rule
    val server = ContentServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTabShowsTheVersionAndItsRowsOpenTheirPages() {
        val mine = openMineTab()
        val page = mine.requireView()
        val version = page.findViewById<TextView>(R.id.tv_version)!!
        assertTrue(version.isShown)
        assertEquals("v1.0.0", version.text.toString())
        // mboundView14 is the back row and has no id, so it is read from the generated
        // FragmentMineBindingImpl field.
        val backRow = FragmentMineBindingImpl::class.java.getDeclaredField("mboundView14")
            .apply { isAccessible = true }.get(mine.mViewBinding) as View
        assertFalse(backRow.isShown)

        tapText(page, "立即登录")
        val signIn = shadowOf(app).nextStartedActivity
        assertEquals(WeChatLoginActivity::class.java.name, signIn.component!!.className)
        // resolveActivity returns non-null only if the sign-in activity is declared in the merged
        // manifest.
        assertNotNull(app.packageManager.resolveActivity(signIn, 0))

        tapText(page, "联系我们")
        // The contact page's first content child is a TextView whose text ends with the version
        // string.
        val contact = openStarted().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertTrue(contact.text.endsWith("v1.0.0"))

        tapText(page, "隐私清单")
        val list = openStarted().findViewById<View>(android.R.id.content)!!
        // Each link opens a page whose "url" argument points into the app's assets. Stripping the
        // android_asset prefix gives the asset path, which is read and must contain the marker
        // text. The text is also the assertion message, so a failure prints the asset.
        for (link in listOf("《用户协议》", "《隐私政策》")) {
            tapText(list, link)
            val url = shadowOf(app).nextStartedActivity.getBundleExtra(FragmentLauncher.EXTRA_ARGS)!!.getString("url")!!
            val text = app.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
            assertTrue(text, text.contains("不属于此构建"))
        }

        // The VIP page (which the app opens after a sign-in) names its agreement link, and its back link closes it.
        mine.gotoBuyVip()
        val vip = openStarted()
        tapText(vip.findViewById<View>(android.R.id.content)!!, "《用户协议》")
        assertEquals("《用户协议》", shadowOf(app).nextStartedActivity.getBundleExtra(FragmentLauncher.EXTRA_ARGS)!!.getString("title"))
        tapText(vip.findViewById<View>(android.R.id.content)!!, "返回")
        assertTrue(vip.isFinishing)
    }

    @Test
    fun theSearchEngineAndTheWallpaperAreChosenFromTheirRows() {
        val mine = openMineTab()
        val page = mine.requireView()
        tapText(page, "搜索引擎")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "必应")
        // Choosing "必应" stores 2 under "engine". The read's default of 1 differs from 2, so a
        // preference that was never written fails the check.
        assertEquals(2, PreferenceUtils.getInt(app, "engine", 1))

        tapText(page, "壁纸设置")
        val wallpapers = openStarted()
        tapText(wallpapers.findViewById<View>(android.R.id.content)!!, "app_bg_2")
        // Tapping the wallpaper labelled "app_bg_2" stores that name under "app_name"; "返回" then
        // finishes the wallpaper page.
        assertEquals("app_bg_2", PreferenceUtils.getString(app, "app_name", null))
        tapText(wallpapers.findViewById<View>(android.R.id.content)!!, "返回")
        assertTrue(wallpapers.isFinishing)
    }
}
