/*
 * Creates a new Gson on each call with GsonBuilder defaults; no adapters or naming policies are
 * configured.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ml.a_2
import org.koin.core.scope.Scope

internal object GsonFactory : Function2<Scope, a_2, Gson> {
    override fun invoke(p1: Scope, p2: a_2): Gson {
        return GsonBuilder()
            .create()
    }
}
