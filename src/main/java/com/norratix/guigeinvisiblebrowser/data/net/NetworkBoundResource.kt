package com.norratix.guigeinvisiblebrowser.data.net

import android.content.Context
import com.google.gson.Gson
import com.norratix.guigeinvisiblebrowser.data.bean.video.IBaseBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.io.File

/**
 * Network answers kept as JSON files in the app's cache dir, so that a saved copy is read instead
 * of fetching again.
 */
object NetworkBoundResource {

    /** The saved copy of one key: cacheDir/net/<key>.json, written with the app's Gson. */
    class LocalDataSource(private val key: String) {
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

        val gson: Gson by lazy { KoinJavaComponent.get<Gson>(Gson::class.java, null, null) }

        fun savedExactFile(): File =
            File(KoinJavaComponent.get<Context>(Context::class.java, null, null).cacheDir, "net/$key.json")

        suspend fun save(data: Any?) = withContext(ioDispatcher) {
            val file = savedExactFile()
            file.parentFile?.mkdirs()
            file.writeText(gson.toJson(data))
        }
    }

    /** Data under [key]: the saved copy when there is one, else the network answer, then saved. */
    abstract class CacheBoundResource<T>(key: String) {
        val localDataSource = LocalDataSource(key)

        abstract suspend fun loadFromLocal(): T

        abstract suspend fun createCall(): IBaseBean<T>

        suspend fun load(): T {
            if (localDataSource.savedExactFile().exists()) {
                return loadFromLocal()
            }
            val data = createCall().data
            localDataSource.save(data)
            return data
        }
    }
}
