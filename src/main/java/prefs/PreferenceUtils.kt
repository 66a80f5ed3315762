/*
 * Every method opens the same private preferences file by name and reads or writes one key. The
 * Fragment overloads forward to the Context ones through requireContext, which throws when the
 * fragment is not attached. put and getPreference are plain aliases.
 */
package prefs

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Reads and writes the app's settings file "configs" (the one the Koin module also hands out).
 */
object PreferenceUtils {

    const val FILE = "configs"

    /**
     * A missing key gives defValue, while a key stored with another type makes the read throw
     * ClassCastException.
     */
    fun getString(context: Context, key: String, defValue: String?): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue)

    fun putString(context: Context, key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun put(context: Context, key: String, value: String?) = putString(context, key, value)

    fun getInt(context: Context, key: String, defValue: Int): Int =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defValue)

    fun getInt(fragment: Fragment, key: String, defValue: Int): Int = getInt(fragment.requireContext(), key, defValue)

    fun getPreference(context: Context, key: String, defValue: Int): Int = getInt(context, key, defValue)

    fun getPreference(fragment: Fragment, key: String, defValue: Int): Int = getInt(fragment, key, defValue)

    fun putInt(context: Context, key: String, value: Int) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    fun putInt(fragment: Fragment, key: String, value: Int) = putInt(fragment.requireContext(), key, value)
}
