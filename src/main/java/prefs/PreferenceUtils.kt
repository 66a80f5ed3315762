package prefs

import android.content.Context

/**
 * Reads and writes the app's settings file "configs" (the one the Koin module also hands out).
 */
object PreferenceUtils {

    const val FILE = "configs"

    fun getString(context: Context, key: String, defValue: String?): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue)

    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getInt(context: Context, key: String, defValue: Int): Int =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defValue)

    fun putInt(context: Context, key: String, value: Int) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }
}
