// Stand-in for the rainy ktx shared-preference helpers: typed get/put on the app's shared preferences, reached from a Context, Fragment, View or AndroidViewModel.
package com.rainy.ktx

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel

private const val SP_NAME = "rainy_sp"

private fun Any.spContext(): Context = when (this) {
    is Context -> this
    is Fragment -> requireContext()
    is View -> context
    is AndroidViewModel -> getApplication()
    else -> throw IllegalArgumentException("no Context reachable from ${javaClass.name}")
}

private fun Any.sp(): SharedPreferences =
    spContext().applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

@Suppress("UNCHECKED_CAST")
fun <T> Any.getSpValue(key: String, default: T): T {
    val sp = sp()
    return when (default) {
        is String -> sp.getString(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        is Set<*> -> sp.getStringSet(key, default as Set<String>)
        else -> throw IllegalArgumentException("unsupported preference type for $key")
    } as T
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.putSpValue(key: String, value: T) {
    val editor = sp().edit()
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("unsupported preference type for $key")
    }
    editor.apply()
}
