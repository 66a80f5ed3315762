/*
 * Returns the package-level actionGoVIP value on every invocation, typed as Any.
 */
package com.norratix.guigeinvisiblebrowser.di

import ml.a_2
import org.koin.core.scope.Scope

internal object GoVipActionFactory : Function2<Scope, a_2, Any> {
    override fun invoke(p1: Scope, p2: a_2): Any {
        return actionGoVIP
    }
}
