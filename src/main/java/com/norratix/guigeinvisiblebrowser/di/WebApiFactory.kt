/*
 * Instantiates WebDataRetrofitServiceProvider on each call and returns its web API, exposed as
 * Any.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.norratix.guigeinvisiblebrowser.data.net.WebDataRetrofitServiceProvider
import ml.a_2
import org.koin.core.scope.Scope

internal object WebApiFactory : Function2<Scope, a_2, Any> {
    override fun invoke(p1: Scope, p2: a_2): Any = WebDataRetrofitServiceProvider().getWebApi()
}
