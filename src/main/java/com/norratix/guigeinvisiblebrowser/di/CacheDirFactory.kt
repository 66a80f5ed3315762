/*
 * Resolves a Context from the Koin scope and returns its cache directory, rethrowing any
 * resolution failure as MissingAndroidContextException.
 */
package com.norratix.guigeinvisiblebrowser.di

import android.content.Context
import ml.a_2
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import java.io.File

internal object CacheDirFactory : Function2<Scope, a_2, File> {
    override fun invoke(p1: Scope, p2: a_2): File {
        val context = try {
            p1.get<Context>()
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
            )
        }
        // externalCacheDir is null when shared storage is unavailable, so the internal cacheDir is
        // used instead.
        return context.externalCacheDir ?: context.cacheDir
    }
}
