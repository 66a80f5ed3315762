/*
 * Constructs a RetrofitVideoServiceProvider with the Gson resolved from the Koin scope, so a Gson
 * binding, such as GsonFactory's, must be resolvable first.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.google.gson.Gson
import com.norratix.guigeinvisiblebrowser.data.net.RetrofitVideoServiceProvider
import ml.a_2
import org.koin.core.scope.Scope

internal object VideoServiceProviderFactory : Function2<Scope, a_2, RetrofitVideoServiceProvider> {

    override fun invoke(p1: Scope, p2: a_2): RetrofitVideoServiceProvider {
        val gson = p1.get<Gson>()
        return RetrofitVideoServiceProvider(gson)
    }

}
