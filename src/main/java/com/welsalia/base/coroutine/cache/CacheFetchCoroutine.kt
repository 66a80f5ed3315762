/*
 * Runs a cache-first fetch: a non-null value read under the key and type goes to the cache
 * callback and ends the run; otherwise the request runs, and its result is stored and then passed
 * to the net callback.
 */
package com.welsalia.base.coroutine.cache

import logging.LogHolder
import java.lang.reflect.Type

/**
 * 在suspend里执行网络请求，用协程
 */
class CacheFetchCoroutine<T>(

    private val key: String,

    private val type: Type,

    private val request: suspend () -> T,

    private val netCallback: (suspend (T?) -> Unit)? = null,

    private val cacheCallback: (suspend (T?) -> Unit)? = null
) {

    suspend fun run() {
        var cache: T? = null
        // 报错处理
        try {
            cache = CacheHelper.instance.value.get<T>(key = key, type = type)
            // 本地缓存获取后回调
            cache?.let { cacheCallback?.invoke(it) }
        } catch (t: Exception) {
            // 读取缓存出错时只记录日志
            LogHolder.instance.log("cache executeFail: ${t.message}, key: $key, type: $type")
        }
        // A failed cache read leaves cache null, so it falls through to the network; a hit whose
        // callback throws still returns here.
        if (cache != null) return
        // 没有缓存，就获取网络
        request().also {
            CacheHelper.instance.value.put(any = it, key = key, type = type)
            netCallback?.invoke(it)
        }
    }
}
