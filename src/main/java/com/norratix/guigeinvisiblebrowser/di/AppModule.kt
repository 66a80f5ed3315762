package com.norratix.guigeinvisiblebrowser.di

import com.google.gson.Gson
import com.norratix.guigeinvisiblebrowser.module.main.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's one Koin module: the di/ definitions and the screens' view models with the
 * constructor parameters they take.
 */
val appModule = module {
    single<Gson> { GsonFactory(this, it) }
    single { ConfigPreferencesFactory(this, it) }
    single(named("cacheDir")) { CacheDirFactory(this, it) }
    single { StandaloneDatabaseProviderFactory(this, it) }
    single { RingtoneCacheFactory(this, it) }

    viewModel { MainViewModel(androidApplication()) }
}
