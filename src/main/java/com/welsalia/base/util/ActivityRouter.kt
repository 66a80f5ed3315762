package com.welsalia.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Stack

/**
 * Keeps the app's open activities in start order, opens fragment pages, and goes back with data:
 * the page gone back to gets it through [OnBackKeyListener.onBackEvent].
 */
object ActivityRouter {

    /** One open activity. */
    class Entry(val activity: Activity)

    /** The open activities, the newest on top. */
    @JvmField
    val activities = Stack<Entry>()

    /** A page (activity or fragment) that receives the data of a step back to it. */
    interface OnBackKeyListener {
        fun onBackEvent(data: Bundle)

        /** True keeps the back key from leaving the page (BaseActivity swallows it); its own back path still leaves. */
        fun isNeedListenBackKey(): Boolean = false
    }

    /** Starts following the app's activities; the Application calls this once. */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.push(Entry(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.removeAll { it.activity === activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Opens [fragmentClass] as a page of its own, with [args] as its arguments. */
    fun start(activity: Activity, fragmentClass: Class<out Fragment>, args: Bundle?) {
        FragmentLauncher.from(activity).startFragment(fragmentClass, args)
    }

    /** Closes every open activity. */
    fun finishAll() {
        while (!activities.isEmpty()) {
            activities.pop().activity.finish()
        }
    }

    /** Closes the top page and hands [data] to the page below it. */
    fun backWithData(data: Bundle) {
        if (activities.isEmpty()) return
        activities.pop().activity.finish()
        if (!activities.isEmpty()) deliver(activities.peek().activity, data)
    }

    /**
     * Closes the pages above the newest [activityClass] and hands it [data]; [then] runs after.
     * Nothing closes when no such activity is open.
     */
    fun backTo(activityClass: Class<out Activity>, data: Bundle, then: (() -> Unit)?) {
        if (activities.none { activityClass.isInstance(it.activity) }) return
        while (!activityClass.isInstance(activities.peek().activity)) {
            activities.pop().activity.finish()
        }
        deliver(activities.peek().activity, data)
        then?.invoke()
    }

    private fun deliver(activity: Activity, data: Bundle) {
        if (activity is OnBackKeyListener) activity.onBackEvent(data)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filterIsInstance<OnBackKeyListener>().forEach { it.onBackEvent(data) }
        }
    }
}
