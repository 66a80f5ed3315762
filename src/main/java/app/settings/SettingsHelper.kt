package app.settings

import android.content.Context
import prefs.PreferenceUtils

/** The app switch that a settings button turns off: kept in the "configs" preferences, read into [enabled] by [refresh]. */
object SettingsHelper {

    private const val KEY_ENABLED = "settings_enabled"

    /** The switch as last read by [refresh]; on until switched off. */
    var enabled: Boolean = true
        private set

    fun setEnabled(context: Context, enabled: Boolean) {
        PreferenceUtils.putInt(context, KEY_ENABLED, if (enabled) 1 else 0)
    }

    fun refresh(context: Context) {
        enabled = PreferenceUtils.getInt(context, KEY_ENABLED, 1) == 1
    }
}
