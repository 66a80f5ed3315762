package com.welsalia.teenager

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.ActivityRouter
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import com.welsalia.teenager.module.unopen.AhzyTeenagerUnOpenFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Teenager mode: on or off, its 4-digit password, and the daily time limit after which the app
 * locks until the password closes the mode.
 */
object TeenagerModeManager {

    /** Whether teenager mode is on. */
    val teenagerModeEnabled = MutableLiveData(false)

    /** The same on/off flag, under the name the confirm-password step sets. */
    val openStatus: MutableLiveData<Boolean> get() = teenagerModeEnabled

    /** The password that closes the mode; empty while none is set. */
    var pwd: String = ""

    /** The same password, under the name the confirm-password step sets. */
    var password: String
        get() = pwd
        set(value) { pwd = value }

    /** Seconds of use allowed while the mode is on (the confirm page: at most 1 hour a day). */
    var timeLimit: Long = 60 * 60L

    /** True while the time is used up and the lock page holds the app. */
    @JvmField
    var locked: Boolean = false

    /** Counts down [timeLimit] while the mode is on. */
    var teenagerJob: Job? = null

    /** The activity the teenager pages were opened from; back() returns to it. */
    var hostActivity: BaseActivity<*>? = null

    private val scope = MainScope()

    fun getTeenagerModeLiveData(): LiveData<Boolean> = teenagerModeEnabled

    /** Opens the teenager page that fits the mode: the opened page when it is on, else the intro. */
    @JvmStatic
    fun openTeenagerMode() {
        if (ActivityRouter.activities.isEmpty()) return
        val activity = ActivityRouter.activities.peek().activity
        val page = if (teenagerModeEnabled.value == true) AhzyTeenagerOpenedFragment::class.java
        else AhzyTeenagerUnOpenFragment::class.java
        ActivityRouter.start(activity, page, null)
    }

    /**
     * Starts the countdown when the mode is on (a password is set; the on flag may still be on its
     * way), stops it when it is off.
     */
    fun updateState() {
        teenagerJob?.cancel()
        teenagerJob = null
        if (pwd.isNotEmpty()) {
            teenagerJob = scope.launch {
                delay(timeLimit * 1000)
                lock()
            }
        }
    }

    private fun lock() {
        locked = true
        if (ActivityRouter.activities.isEmpty()) return
        val activity = ActivityRouter.activities.peek().activity
        activity.startActivity(Intent(activity, AhzyTeenagerLockedActivity::class.java))
    }

    /** Leaves the teenager pages: closes the pages above [hostActivity], or the top page. */
    fun back() {
        val host = hostActivity
        val stack = ActivityRouter.activities
        if (host != null && stack.any { it.activity === host }) {
            while (stack.peek().activity !== host) stack.pop().activity.finish()
        } else if (!stack.isEmpty()) {
            stack.pop().activity.finish()
        }
    }
}
