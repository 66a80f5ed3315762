package com.norratix.guigeinvisiblebrowser

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norratix.guigeinvisiblebrowser.module.main.MainActivity
import com.norratix.guigeinvisiblebrowser.module.mine.MineFragment
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import contentserver.ContentServer
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The content server for one test: the app's base URL points at it; afterwards it stops, and so does Koin. */
class ContentServerRule : ExternalResource() {
    lateinit var server: ContentServer

    fun baseUrl(): String = server.baseUrl()

    override fun before() {
        server = ContentServer.start(0, File("stubs/contentserver/data"), NetConfig.aesKey)
        NetConfig.baseUrl = server.baseUrl()
    }

    override fun after() {
        server.stop()
        GlobalContext.stop()
    }
}

/** Runs the main looper until [done] holds; fails after 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Creates the activity the app last asked to start, as the system would. */
fun openStarted(): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing started")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** The main tab host, opened on its mine tab. */
fun openMineTab(): MineFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<StableFragmentTabHost>(R.id.tabhost)!!.currentTab = 4
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    return main.supportFragmentManager.findFragmentById(R.id.lay_content) as MineFragment
}

/** Taps the shown [text] under [root], on the nearest view that takes taps. */
fun tapText(root: View, text: String) {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(root) ?: error("no text $text")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
