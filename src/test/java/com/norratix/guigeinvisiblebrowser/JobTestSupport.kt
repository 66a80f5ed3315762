package com.norratix.guigeinvisiblebrowser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import contentserver.ContentServer
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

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
