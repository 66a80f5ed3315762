package com.norratix.guigeinvisiblebrowser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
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
import java.time.Duration

/** The content server for one test, reading [data]: the app's base URL points at it; afterwards it stops, and so does Koin. */
class ContentServerRule(private val data: File = File("stubs/contentserver/data")) : ExternalResource() {
    lateinit var server: ContentServer

    fun baseUrl(): String = server.baseUrl()

    override fun before() {
        server = ContentServer.start(0, data, NetConfig.aesKey)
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

/** Hosts [page] as FragmentLauncher hosts a page: its class name and arguments in the host's intent. */
fun hostPage(page: Fragment): FragmentAttachActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
        .putExtra(FragmentLauncher.EXTRA_FRAGMENT, page.javaClass.name)
        .putExtra(FragmentLauncher.EXTRA_ARGS, page.arguments)
    return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
}

/** The page that [from] started last, opened in its host. */
fun openedFrom(from: Activity): FragmentAttachActivity =
    Robolectric.buildActivity(FragmentAttachActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

/** The page a host shows. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentAttachActivity.page(): T = supportFragmentManager.fragments[0] as T

/** [root] and every view below it. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The texts that the text views in [root] show. */
fun texts(root: View): List<String> = allViews(root).filterIsInstance<TextView>().map { it.text.toString() }

/** Lays [view] out on a phone-sized screen, so that a list binds its rows. */
fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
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

/** Taps this view a second after the last tap, then lets the bindings and dialogs it brings settle. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The first view in this tree that shows [text]; fails when none does. */
fun View.withText(text: String): View {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            runCatching { getChildAt(i).withText(text) }.getOrNull()?.let { return it }
        }
    }
    throw AssertionError("no view shows $text")
}

/** Runs the main looper, its clock moving on, until [activity] starts another: that one's intent; fails after 10 s. */
fun waitForStarted(activity: Activity): Intent {
    var started: Intent? = null
    waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        started = shadowOf(activity).nextStartedActivity
        started != null
    }
    return started!!
}
