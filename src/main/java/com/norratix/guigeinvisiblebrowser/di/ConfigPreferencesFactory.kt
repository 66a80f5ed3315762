/*
 * Returns the app-private SharedPreferences file named "configs", using the Context resolved from
 * the Koin scope.
 */
package com.norratix.guigeinvisiblebrowser.di

import android.content.Context
import android.content.SharedPreferences
import ml.a_2
import org.koin.core.scope.Scope

internal object ConfigPreferencesFactory : Function2<Scope, a_2, SharedPreferences> {
    override fun invoke(p1: Scope, p2: a_2): SharedPreferences =
        p1.get<Context>().getSharedPreferences("configs", Context.MODE_PRIVATE)

}
