// Stand-in for the LitePal ORM's storage layer: one table per model class in the app's SQLite database, columns from the model's fields, values always bound as parameters.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date

internal object LitePalStore {
    private const val DB_NAME = "litepal.db"
    private const val ID = "id"

    private var helper: SQLiteOpenHelper? = null
    private var appContext: Context? = null
    private val createdTables = HashSet<String>()

    /** Opens the database of this application; a new Application in the same process replaces the old one's. */
    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext
        if (helper != null && appContext === app) return
        helper?.close()
        createdTables.clear()
        appContext = app
        // The file name and schema version 1 are fixed here and onUpgrade does nothing, while
        // LitePal takes the database name and version from litepal.xml and upgrades its tables
        // when that version rises.
        helper = object : SQLiteOpenHelper(app, DB_NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    private fun db(): SQLiteDatabase =
        (helper ?: throw IllegalStateException("LitePal.initialize(context) was not called")).writableDatabase

    private fun table(cls: Class<*>): String = cls.simpleName.lowercase()

    private fun quote(name: String) = "\"" + name.replace("\"", "\"\"") + "\""

    /**
     * Char and Character fields are not stored here, though char is among the field types LitePal
     * supports.
     */
    private fun isStorable(type: Class<*>): Boolean = type.isPrimitive && type != Char::class.javaPrimitiveType ||
        type == String::class.java || type == java.lang.Long::class.java || type == java.lang.Integer::class.java ||
        type == java.lang.Short::class.java || type == java.lang.Boolean::class.java || type == java.lang.Float::class.java ||
        type == java.lang.Double::class.java || type == Date::class.java || type == ByteArray::class.java

    /** Storable instance fields from the model class up to (not including) LitePalSupport. */
    private fun fields(cls: Class<*>): List<Field> {
        val out = ArrayList<Field>()
        var c: Class<*>? = cls
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            for (f in c.declaredFields) {
                val m = f.modifiers
                // Only static, transient, synthetic or unsupported fields are skipped; the ignore,
                // unique, nullable and defaultValue settings of LitePal's Column annotation are
                // not read here.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic || !isStorable(f.type)) continue
                f.isAccessible = true
                out.add(f)
            }
            c = c.superclass
        }
        return out
    }

    private fun sqlType(type: Class<*>): String = when (type) {
        String::class.java -> "TEXT"
        ByteArray::class.java -> "BLOB"
        java.lang.Float::class.java, java.lang.Double::class.java,
        Float::class.javaPrimitiveType, Double::class.javaPrimitiveType -> "REAL"
        else -> "INTEGER"
    }

    @Synchronized
    private fun ensureTable(db: SQLiteDatabase, cls: Class<*>): String {
        val name = table(cls)
        if (name in createdTables) return name
        val columns = fields(cls).filter { !it.name.equals(ID, true) }
        val defs = columns.joinToString("") { ", " + quote(it.name) + " " + sqlType(it.type) }
        db.execSQL("CREATE TABLE IF NOT EXISTS ${quote(name)} (${quote(ID)} INTEGER PRIMARY KEY AUTOINCREMENT$defs)")
        // A model that gained fields since the table was made gets the new columns added.
        val existing = HashSet<String>()
        db.rawQuery("PRAGMA table_info(${quote(name)})", null).use { c ->
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).lowercase())
        }
        // Columns are only ever added here, while LitePal's upgrade also drops the columns of
        // fields removed from the model.
        for (f in columns) {
            if (f.name.lowercase() !in existing) {
                db.execSQL("ALTER TABLE ${quote(name)} ADD COLUMN ${quote(f.name)} ${sqlType(f.type)}")
            }
        }
        createdTables.add(name)
        return name
    }

    private fun put(values: ContentValues, key: String, value: Any?) {
        when (value) {
            null -> values.putNull(key)
            is String -> values.put(key, value)
            is Long -> values.put(key, value)
            is Int -> values.put(key, value)
            is Short -> values.put(key, value)
            is Byte -> values.put(key, value)
            is Boolean -> values.put(key, if (value) 1 else 0)
            is Float -> values.put(key, value)
            is Double -> values.put(key, value)
            is Date -> values.put(key, value.time)
            is ByteArray -> values.put(key, value)
        }
    }

    private fun read(c: Cursor, index: Int, type: Class<*>): Any? {
        if (c.isNull(index)) {
            return if (type.isPrimitive) defaultOf(type) else null
        }
        return when (type) {
            String::class.java -> c.getString(index)
            java.lang.Long::class.java, Long::class.javaPrimitiveType -> c.getLong(index)
            java.lang.Integer::class.java, Int::class.javaPrimitiveType -> c.getInt(index)
            java.lang.Short::class.java, Short::class.javaPrimitiveType -> c.getShort(index)
            java.lang.Byte::class.java, Byte::class.javaPrimitiveType -> c.getInt(index).toByte()
            java.lang.Boolean::class.java, Boolean::class.javaPrimitiveType -> c.getInt(index) != 0
            java.lang.Float::class.java, Float::class.javaPrimitiveType -> c.getFloat(index)
            java.lang.Double::class.java, Double::class.javaPrimitiveType -> c.getDouble(index)
            Date::class.java -> Date(c.getLong(index))
            ByteArray::class.java -> c.getBlob(index)
            else -> null
        }
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        Long::class.javaPrimitiveType -> 0L
        Int::class.javaPrimitiveType -> 0
        Short::class.javaPrimitiveType -> 0.toShort()
        Byte::class.javaPrimitiveType -> 0.toByte()
        Boolean::class.javaPrimitiveType -> false
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        Char::class.javaPrimitiveType -> 0.toChar()
        else -> null
    }

    /** A fresh model: the no-argument constructor, else the shortest one fed with empty values. */
    private fun <T> newInstance(cls: Class<T>): T {
        val ctor = cls.declaredConstructors.minByOrNull { it.parameterCount }
            ?: throw IllegalStateException("${cls.name} has no constructor")
        ctor.isAccessible = true
        val args = ctor.parameterTypes.map { if (it == String::class.java) "" else defaultOf(it) }.toTypedArray()
        @Suppress("UNCHECKED_CAST")
        return ctor.newInstance(*args) as T
    }

    private fun idField(cls: Class<*>): Field? = fields(cls).firstOrNull { it.name.equals(ID, true) }

    private fun setId(model: Any, id: Long) {
        val f = idField(model.javaClass) ?: return
        when (f.type) {
            java.lang.Long::class.java, Long::class.javaPrimitiveType -> f.set(model, id)
            java.lang.Integer::class.java, Int::class.javaPrimitiveType -> f.set(model, id.toInt())
        }
    }

    @Synchronized
    fun <T> query(cls: Class<T>, where: String?, args: Array<String?>): MutableList<T> {
        val db = db()
        val name = ensureTable(db, cls)
        val fields = fields(cls)
        val out = ArrayList<T>()
        db.query(quote(name), null, where, args.takeIf { it.isNotEmpty() }, null, null, quote(ID)).use { c ->
            while (c.moveToNext()) {
                val model = newInstance(cls)
                for (f in fields) {
                    val index = c.getColumnIndex(f.name)
                    if (index >= 0) f.set(model, read(c, index, f.type))
                }
                if (model is LitePalSupport) model.baseObjId = c.getLong(c.getColumnIndexOrThrow(ID))
                out.add(model)
            }
        }
        return out
    }

    @Synchronized
    fun insert(model: LitePalSupport): Long {
        val db = db()
        val name = ensureTable(db, model.javaClass)
        val values = ContentValues()
        for (f in fields(model.javaClass)) {
            if (!f.name.equals(ID, true)) put(values, f.name, f.get(model))
        }
        val id = if (values.size() == 0) db.insert(quote(name), quote(ID), values) else db.insert(quote(name), null, values)
        if (id > 0) {
            model.baseObjId = id
            setId(model, id)
        }
        return id
    }

    @Synchronized
    fun update(model: LitePalSupport, id: Long, skipDefaults: Boolean, toDefault: Set<String>): Int {
        val db = db()
        val cls = model.javaClass
        val name = ensureTable(db, cls)
        val empty: Any? = if (skipDefaults || toDefault.isNotEmpty()) newInstance(cls) else null
        val values = ContentValues()
        for (f in fields(cls)) {
            if (f.name.equals(ID, true)) continue
            val value = f.get(model)
            when {
                toDefault.any { it.equals(f.name, true) } -> put(values, f.name, f.get(empty))
                skipDefaults && value == f.get(empty) -> Unit
                else -> put(values, f.name, value)
            }
        }
        if (values.size() == 0) return 0
        return db.update(quote(name), values, "${quote(ID)} = ?", arrayOf(id.toString()))
    }

    @Synchronized
    fun delete(model: LitePalSupport, id: Long): Int {
        val db = db()
        val name = ensureTable(db, model.javaClass)
        // Only this one row is deleted, while LitePal's delete also removes the model's associated
        // rows.
        return db.delete(quote(name), "${quote(ID)} = ?", arrayOf(id.toString()))
    }
}
