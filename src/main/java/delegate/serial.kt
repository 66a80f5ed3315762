/*
 * Keeps a view model property in the owning application's "serial" preferences file, keyed by the
 * property's name. getValue chooses the typed getter from the runtime type of the default, and
 * setValue chooses the typed putter from the value being written.
 */
package delegate

import androidx.lifecycle.AndroidViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A view model property kept in the app's shared preferences under its own name; [default] until
 * first written. Holds Int, Long, Boolean, Float and String values.
 */
class serial<T>(private val default: T) : ReadWriteProperty<AndroidViewModel, T> {

    private fun prefs(owner: AndroidViewModel) =
        owner.getApplication<android.app.Application>().getSharedPreferences("serial", android.content.Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: AndroidViewModel, property: KProperty<*>): T {
        val prefs = prefs(thisRef)
        // The branch follows the default's type, not the stored value's type. A String default, or
        // a null one, reads through getString.
        return when (default) {
            is Int -> prefs.getInt(property.name, default)
            is Long -> prefs.getLong(property.name, default)
            is Boolean -> prefs.getBoolean(property.name, default)
            is Float -> prefs.getFloat(property.name, default)
            else -> prefs.getString(property.name, default as String?)
        } as T
    }

    override fun setValue(thisRef: AndroidViewModel, property: KProperty<*>, value: T) {
        val editor = prefs(thisRef).edit()
        // A value that is not Int, Long, Boolean or Float falls to the cast to String?, which
        // throws ClassCastException for types such as Double.
        when (value) {
            is Int -> editor.putInt(property.name, value)
            is Long -> editor.putLong(property.name, value)
            is Boolean -> editor.putBoolean(property.name, value)
            is Float -> editor.putFloat(property.name, value)
            else -> editor.putString(property.name, value as String?)
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after a write already sees the new value.
        editor.apply()
    }
}
