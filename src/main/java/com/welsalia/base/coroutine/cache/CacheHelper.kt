package com.welsalia.base.coroutine.cache

import android.app.Application
import com.google.gson.Gson
import org.koin.java.KoinJavaComponent
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest

/**
 * Keeps fetched values as JSON files under the app's cache directory, one file per key, so a
 * later run reads them back before asking the network again.
 */
class CacheHelper(private val dir: File) {

    private val gson = Gson()

    private fun file(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) } + ".json")
    }

    /** The value stored under [key] read as [type]; null when nothing is stored. */
    fun <T> get(key: String, type: Type): T? {
        val file = file(key)
        if (!file.exists()) return null
        return gson.fromJson<T>(file.readText(), type)
    }

    /** Stores [any] under [key] as [type]; a null value removes what was stored. */
    fun put(any: Any?, key: String, type: Type) {
        val file = file(key)
        if (any == null) {
            file.delete()
            return
        }
        dir.mkdirs()
        file.writeText(gson.toJson(any, type))
    }

    companion object {
        val instance: Lazy<CacheHelper> = lazy {
            val app: Application = KoinJavaComponent.get(Application::class.java, null, null)
            CacheHelper(File(app.cacheDir, "fetch_cache"))
        }
    }
}
