package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Status bar helpers: a transparent bar drawn over the content, with light (white) or dark text.
 */
object StatusBarUtil {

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

    /** A light page's status bar: drawn over by the content, with dark text. */
    fun initStatusBar(activity: Activity) {
        setTransparent(activity)
        setDarkText(activity)
    }
}
