package darkmode

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Status bar colour and icon shade.
 */
object DarkModeUtil {
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** [dark] true gives dark status bar icons, for a light page. */
    fun setDarkMode(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
