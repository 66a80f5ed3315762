package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * Status bar helpers: a transparent bar drawn over the content, with light (white) or dark text.
 */
object StatusBarUtil {

    /** Transparent status bar with dark text, for a light page; nothing without an activity. */
    fun setup(activity: Activity?) {
        if (activity == null) return
        setTransparent(activity)
        setDarkText(activity)
    }

    /** Makes the status bar transparent and lets the content draw beneath it. */
    @Suppress("DEPRECATION")
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** White status bar text, for dark backgrounds. */
    @Suppress("DEPRECATION")
    fun setLightText(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Dark status bar text, for light backgrounds. */
    @Suppress("DEPRECATION")
    fun setDarkText(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** The same as [setTransparent]. */
    fun makeTranslucent(activity: Activity) = setTransparent(activity)

    /** The same as [setTransparent]. */
    fun transparentStatusBar(activity: Activity) = setTransparent(activity)

    /** Dark status bar text for a light page; nothing when the page has no activity. */
    fun setLightMode(activity: Activity?) {
        if (activity != null) setDarkText(activity)
    }

    /** White status bar text for a dark page: the same as [setLightText]. */
    fun setDarkMode(activity: Activity) = setLightText(activity)

    /** A light page's status bar: drawn over by the content, with dark text. */
    fun initStatusBar(activity: Activity) {
        setTransparent(activity)
        setDarkText(activity)
    }

    /** The same as [setTransparent]. */
    fun setTransparentStatusBar(activity: Activity) = setTransparent(activity)

    /** The same as [setLightMode]. */
    fun setStatusBarLightMode(activity: Activity?) = setLightMode(activity)

    /** Height of the system status bar in pixels; 0 where the system names none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
