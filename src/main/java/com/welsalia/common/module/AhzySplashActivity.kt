package com.welsalia.common.module

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.rainy.dialog.DialogFactory
import com.welsalia.common.module.policy.SatelliteSignal

/**
 * Splash base: shows the subclass's layout and counts the load progress up to 100. On the first
 * launch the privacy dialog comes next: agree stores the consent and goes on, disagree finishes.
 * Then enterApp() runs and the splash closes.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    private val oProgress = MutableLiveData(0)

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            val next = (oProgress.value ?: 0) + STEP
            if (next < 100) {
                oProgress.value = next
                handler.postDelayed(this, TICK_MS)
            } else {
                oProgress.value = 100
                onLoaded()
            }
        }
    }

    abstract fun enterApp()

    abstract fun getLayoutId(): Int

    fun getOProgress(): MutableLiveData<Int> = oProgress

    /** The subclass looks its views up in its own layout, where they are always present. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        handler.postDelayed(tick, TICK_MS)
    }

    private fun onLoaded() {
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            goOn()
        } else {
            DialogFactory.bindDialog(SatelliteSignal(this, null) {
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
                goOn()
            }).show(this)
        }
    }

    private fun goOn() {
        enterApp()
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    private companion object {
        const val PREFS = "ahzy_policy"
        const val KEY_AGREED = "policy_agreed"
        const val STEP = 5
        const val TICK_MS = 50L
    }
}
