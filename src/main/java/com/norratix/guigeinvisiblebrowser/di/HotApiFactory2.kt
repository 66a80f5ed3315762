/*
 * Constructs a new HotDataRetrofitServiceProvider2 on each call and returns its hot API, exposed
 * only as Any.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.norratix.guigeinvisiblebrowser.data.net.HotDataRetrofitServiceProvider2
import ml.a_2
import org.koin.core.scope.Scope

internal object HotApiFactory2 : Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, params: a_2): Any = HotDataRetrofitServiceProvider2().getHotApi()
}
