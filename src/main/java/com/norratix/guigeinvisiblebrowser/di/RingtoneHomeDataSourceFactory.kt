/*
 * Builds a RingtoneHomeDataSource around the VideoApi resolved from the Koin scope, so a VideoApi
 * binding must be resolvable when this runs.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.norratix.guigeinvisiblebrowser.data.RingtoneHomeDataSource
import com.norratix.guigeinvisiblebrowser.data.net.VideoApi
import ml.a_2
import org.koin.core.scope.Scope

internal object RingtoneHomeDataSourceFactory : Function2<Scope, a_2, RingtoneHomeDataSource> {
    override fun invoke(p1: Scope, p2: a_2): RingtoneHomeDataSource {
        return RingtoneHomeDataSource(p1.get<VideoApi>())
    }
}
