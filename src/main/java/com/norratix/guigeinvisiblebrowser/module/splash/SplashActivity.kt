/*
 * Splash screen that shows the loading progress supplied by the base class and opens the guide
 * screen once the base class enters the app.
 */
package com.norratix.guigeinvisiblebrowser.module.splash

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import statusbar.StatusBarUtil
import com.welsalia.common.module.AhzySplashActivity
import com.norratix.guigeinvisiblebrowser.R

class SplashActivity : AhzySplashActivity() {

    override fun enterApp() {
        GuideActivity.start(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    private lateinit var pross_bar: ProgressBar
    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightText(this)

        pross_bar = findViewById(R.id.progress_bar)
        textView = findViewById(R.id.progress_num)
        // A progress value of 40 sets the bar to 40 and ends the label with "40%". Observing with
        // this activity as owner stops updates once it is destroyed.
        getOProgress().observe(this) {
            pross_bar.progress = it
            textView.text = "资源加载中，$it%"
        }
    }
}
