/*
 * Creates a new RetrofitServiceProvider1 on each invocation and returns its dance API, typed only
 * as Any.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.norratix.guigeinvisiblebrowser.data.net.RetrofitServiceProvider1
import ml.a_2
import org.koin.core.scope.Scope

object DanceApiFactory : Function2<Scope, a_2, Any> {
    override fun invoke(p1: Scope, p2: a_2): Any = RetrofitServiceProvider1().getDanceApi()
}
