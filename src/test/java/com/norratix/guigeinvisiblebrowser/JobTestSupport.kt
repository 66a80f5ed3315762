package com.norratix.guigeinvisiblebrowser

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
