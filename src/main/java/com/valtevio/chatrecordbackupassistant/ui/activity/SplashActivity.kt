/*
 * Splash screen built on AhzySplashActivity. It supplies the layout, makes the status bar
 * transparent in light mode, and copies the base class's observable progress into a progress bar
 * and a percentage label. When the base class calls enterApp, it launches MainActivity.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.AhzySplashActivity
import com.valtevio.chatrecordbackupassistant.R
import com.norratix.guigeinvisiblebrowser.module.main.MainActivity
import statusbar.StatusBarUtil

@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity() {

    override fun enterApp() {
        val starter = FragmentLauncher.create(this)
        // Together, CLEAR_TOP and SINGLE_TOP reuse an existing MainActivity in the task and clear
        // the activities above it, instead of stacking a new instance.
        starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        starter.startActivity(MainActivity::class.java, null)
    }

    /**
     * The view is looked up lazily on first use, so findViewById runs only once the view hierarchy
     * exists.
     */
    private val progressBarLazy = lazy {
        findViewById<ProgressBar>(R.id.pb_progress)
    }
    private val tvProgressLazy = lazy {
        findViewById<TextView>(R.id.tv_progress)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        val oProgress = this.getOProgress()
        oProgress.observe(this) {
            progressBarLazy.value.progress = it
            tvProgressLazy.value.text = "请稍等～资源正在加载中 $it%"
        }
    }

    companion object {
        const val initialFlag = 0
    }
}
