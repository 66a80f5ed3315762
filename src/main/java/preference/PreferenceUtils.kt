package preference

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Whole-number settings in the app's settings file (the "configs" file of prefs.PreferenceUtils),
 * read and written from a Context or from a Fragment's context.
 */
object PreferenceUtils {

    fun getInt(context: Context, key: String, defValue: Int): Int =
        context.getSharedPreferences(prefs.PreferenceUtils.FILE, Context.MODE_PRIVATE).getInt(key, defValue)

    fun putInt(context: Context, key: String, value: Int) {
        context.getSharedPreferences(prefs.PreferenceUtils.FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    fun getInt(fragment: Fragment, key: String, defValue: Int): Int = getInt(fragment.requireContext(), key, defValue)

    fun putInt(fragment: Fragment, key: String, value: Int) = putInt(fragment.requireContext(), key, value)
}
