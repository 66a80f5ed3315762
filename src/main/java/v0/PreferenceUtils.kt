package v0

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * Reads and writes values in the app's settings file (prefs.PreferenceUtils.FILE), from a context or a fragment.
 */
object PreferenceUtils {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(prefs.PreferenceUtils.FILE, Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, defValue: String?): String? = prefs(context).getString(key, defValue)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun putInt(fragment: Fragment, key: String, value: Int) = putInt(fragment.requireContext(), key, value)
}
