/*
 * Creates a media3 StandaloneDatabaseProvider from the Context inferred for p1.get();
 * RingtoneCacheFactory resolves this provider type for its SimpleCache index.
 */
package com.norratix.guigeinvisiblebrowser.di

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import ml.a_2
import org.koin.core.scope.Scope

internal object StandaloneDatabaseProviderFactory : Function2<Scope, a_2, StandaloneDatabaseProvider> {
    @UnstableApi
    override fun invoke(p1: Scope, p2: a_2): StandaloneDatabaseProvider {
        return StandaloneDatabaseProvider(p1.get())
    }
}
