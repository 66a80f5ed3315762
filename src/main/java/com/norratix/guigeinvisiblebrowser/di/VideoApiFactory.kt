/*
 * Returns the videoApi property of whichever RetrofitVideoServiceProvider the scope resolves, such
 * as one built by VideoServiceProviderFactory.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.norratix.guigeinvisiblebrowser.data.net.RetrofitVideoServiceProvider
import com.norratix.guigeinvisiblebrowser.data.net.VideoApi
import ml.a_2
import org.koin.core.scope.Scope

internal object VideoApiFactory : Function2<Scope, a_2, VideoApi> {

    override fun invoke(p1: Scope, p2: a_2): VideoApi =
        p1.get<RetrofitVideoServiceProvider>().videoApi

}
