/*
 * Builds a media3 SimpleCache for ringtone media in a "ringtone" subfolder of the cache directory,
 * indexed through the StandaloneDatabaseProvider resolved from the Koin scope.
 */
package com.norratix.guigeinvisiblebrowser.di

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import ml.a_2
import org.koin.core.scope.Scope
import java.io.File

internal object RingtoneCacheFactory : Function2<Scope, a_2, SimpleCache> {

    @UnstableApi
    override fun invoke(p1: Scope, p2: a_2): SimpleCache {
        val context = p1.get<Context>()
        val provider = p1.get<StandaloneDatabaseProvider>()
        // SimpleCache locks its folder, so building a second instance on the same directory fails
        // while the first is unreleased.
        return SimpleCache(
            File(context.externalCacheDir ?: context.cacheDir, "ringtone"),
            LeastRecentlyUsedCacheEvictor(1024 * 1024 * 1024L), // 缓存1gb
            provider
        )
    }

}
