/*
 * Builds the DownloadApi from a new RetrofitServiceProvider and ignores both arguments; being a
 * single, it runs once per Koin container.
 */
package com.norratix.guigeinvisiblebrowser.di

import com.norratix.guigeinvisiblebrowser.data.net.DownloadApi
import com.norratix.guigeinvisiblebrowser.data.net.RetrofitServiceProvider
import ml.a_2
import org.koin.core.scope.Scope

internal object DownloadApiFactory : Function2<Scope, a_2, DownloadApi> {
    override fun invoke(p1: Scope, p2: a_2): DownloadApi = RetrofitServiceProvider().getDownloadApi()
}
