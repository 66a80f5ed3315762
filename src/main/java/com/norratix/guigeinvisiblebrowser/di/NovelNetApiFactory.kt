/*
 * Builds the NovelNetApi from a new RetrofitServiceProvider and ignores both arguments; as a
 * single, it runs once.
 */
package com.norratix.guigeinvisiblebrowser.di

import api.NovelNetApi
import com.norratix.guigeinvisiblebrowser.data.net.RetrofitServiceProvider
import ml.a_2
import org.koin.core.scope.Scope

internal object NovelNetApiFactory : Function2<Scope, a_2, NovelNetApi> {
    override fun invoke(p1: Scope, p2: a_2): NovelNetApi = RetrofitServiceProvider().getNovelNetApi()
}
