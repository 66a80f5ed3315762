/*
 * Registers the app's shared services and the screens' view models with Koin, so that screens
 * obtain them by type instead of building them. Services are singles whose construction goes to
 * factory objects, which receive the resolving scope and the definition's parameters. Each single
 * is built on first request and reused after that. View model definitions create an instance per
 * owner from the Android application, plus whatever get() resolves by constructor type and any
 * parameters the caller passes.
 */
package com.norratix.guigeinvisiblebrowser.di

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import api.NovelNetApi
import com.google.gson.Gson
import com.norratix.guigeinvisiblebrowser.data.net.DownloadApi
import com.norratix.guigeinvisiblebrowser.data.net.HotApi
import com.norratix.guigeinvisiblebrowser.data.net.HotSearchApi
import com.norratix.guigeinvisiblebrowser.data.net.MainApi
import com.norratix.guigeinvisiblebrowser.data.net.RetrofitVideoServiceProvider
import com.norratix.guigeinvisiblebrowser.data.net.VideoApi
import com.norratix.guigeinvisiblebrowser.data.net.WeatherApi
import com.norratix.guigeinvisiblebrowser.data.net.WebApi
import com.norratix.guigeinvisiblebrowser.module.book.BookViewModel
import com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeViewModel
import com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewViewModel
import com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoListViewModel
import com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel
import com.norratix.guigeinvisiblebrowser.module.book.NovelListViewModel
import com.norratix.guigeinvisiblebrowser.module.book.RecommendViewModel
import com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel
import com.norratix.guigeinvisiblebrowser.module.calendar.CalenderViewModel
import com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListViewModel
import com.norratix.guigeinvisiblebrowser.module.hot.HotSearchViewModel
import com.norratix.guigeinvisiblebrowser.module.news.FirstViewModel
import com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel
import com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListViewModel
import com.norratix.guigeinvisiblebrowser.module.main.MainViewModel
import com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel
import com.norratix.guigeinvisiblebrowser.module.mine.vip.VipViewModel
import com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list.WallpaperListViewModel
import com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogViewModel
import com.norratix.guigeinvisiblebrowser.module.privacy_video.PrivacyVideoListViewModel
import com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerViewModel
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemViewModel
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailViewModel
import com.norratix.guigeinvisiblebrowser.module.video.VideoSampleCallInViewModel
import com.norratix.guigeinvisiblebrowser.module.video.VideoListViewModel
import com.norratix.guigeinvisiblebrowser.module.video.VideoSampleRingtoneViewModel
import com.norratix.guigeinvisiblebrowser.module.video.VideoViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's one Koin module: the di/ definitions and the screens' view models with the
 * constructor parameters they take. A screen's bundle comes in as the definition's parameter, a
 * SavedStateHandle (Koin hands it by type) as a parameter of the state view models.
 */
val appModule = module {
    // The explicit type argument here and the casts below set the type each definition is
    // registered under, so get<Gson>() or get<MainApi>() finds it whatever the factory itself
    // returns.
    single<Gson> { GsonFactory(this, it) }
    // KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection, respecting
    // their nullability and default values.
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    single { ConfigPreferencesFactory(this, it) }
    // Because it is qualified by name, only a lookup with named("cacheDir") finds it; an
    // unqualified get() of the same type does not.
    single(named("cacheDir")) { CacheDirFactory(this, it) }
    single { StandaloneDatabaseProviderFactory(this, it) }
    single { RingtoneCacheFactory(this, it) }

    // Each network API is a single, so all of its users share one instance, created on the first
    // lookup.
    single { DanceApiFactory(this, it) as MainApi }
    single { WebApiFactory(this, it) as WebApi }
    single { HotApiFactory(this, it) as HotApi }
    single { HotApiFactory2(this, it) as HotSearchApi }
    single { WeatherApiFactory(this, it) as WeatherApi }
    single<RetrofitVideoServiceProvider> { VideoServiceProviderFactory(this, it) }
    single<VideoApi> { VideoApiFactory(this, it) }
    single<DownloadApi> { DownloadApiFactory(this, it) }
    single<NovelNetApi> { NovelNetApiFactory(this, it) }
    single { RingtoneHomeDataSourceFactory(this, it) }

    // androidApplication() needs Koin to have been started with the Android context, or resolution
    // fails.
    viewModel { MainViewModel(androidApplication()) }
    viewModel { MineViewModel(androidApplication()) }
    viewModel { VipViewModel(androidApplication()) }
    viewModel { WallpaperListViewModel(androidApplication()) }
    viewModel { BookViewModel(androidApplication()) }
    viewModel { RecommendViewModel(androidApplication()) }
    viewModel { NovelListViewModel(androidApplication()) }
    viewModel { SearchViewModel(androidApplication()) }
    viewModel { DetailViewModel(androidApplication()) }
    // get() resolves the constructor parameter by its declared type; if no definition of that type
    // exists, creation fails at runtime.
    viewModel { DanceHomeViewModel(androidApplication(), get()) }
    // This is the only Bundle parameter with a fallback: with no Bundle passed, the view model
    // gets an empty one, while the other Bundle readers here get null.
    viewModel { params -> SearchVideoListViewModel(androidApplication(), get(), params.getOrNull(Bundle::class) ?: Bundle()) }
    viewModel { params -> VideoDetailNewViewModel(androidApplication(), get(), params.getOrNull(Bundle::class)) }
    viewModel { CalenderViewModel(androidApplication()) }
    viewModel { SearchVideoViewModel(androidApplication()) }
    viewModel { params -> CollectHistoryTabViewModel(androidApplication(), params.getOrNull(Bundle::class)) }
    viewModel { WebsiteTabViewModel(androidApplication(), get()) }
    // params.get() takes the parameter by type with no null fallback, so whoever requests this
    // view model has to pass one.
    viewModel { params -> WebsiteListViewModel(androidApplication(), params.get(), get()) }
    // Three constructor values, each resolved by its own type.
    viewModel { HomePageViewModel(androidApplication(), get(), get(), get()) }
    viewModel { params -> CollectHistoryListViewModel(androidApplication(), get(), params.getOrNull(Bundle::class)) }
    viewModel { SearchHistoryListViewModel(androidApplication()) }
    viewModel { params -> OpenWebViewModel(androidApplication(), get(), params.getOrNull(Bundle::class)) }
    viewModel { WindowListViewModel(androidApplication()) }
    viewModel { HotSearchViewModel(androidApplication(), get()) }
    viewModel { FirstViewModel(androidApplication()) }
    viewModel { CityListOneViewModel(androidApplication(), get()) }
    viewModel { CityViewModel(androidApplication()) }
    viewModel { params -> VideoPlayerViewModel(androidApplication(), params.getOrNull(Bundle::class)) }
    // If no SavedStateHandle is passed, the view model gets a new empty one that starts with no
    // saved values.
    viewModel { params -> VideoDetailViewModel(androidApplication(), params.getOrNull(SavedStateHandle::class) ?: SavedStateHandle()) }
    viewModel { params -> VideoSampleCallInViewModel(androidApplication(), params.getOrNull(SavedStateHandle::class) ?: SavedStateHandle()) }
    viewModel { params -> VideoSampleRingtoneViewModel(androidApplication(), params.getOrNull(SavedStateHandle::class) ?: SavedStateHandle()) }
    // Same pattern as the lines above, with one more dependency resolved by type.
    viewModel { params -> VideoDetailItemViewModel(androidApplication(), params.getOrNull(SavedStateHandle::class) ?: SavedStateHandle(), get()) }
    viewModel { params -> VideoListViewModel(androidApplication(), params.getOrNull(SavedStateHandle::class) ?: SavedStateHandle(), get()) }
    viewModel { params -> VideoViewModel(androidApplication(), params.getOrNull(SavedStateHandle::class) ?: SavedStateHandle(), get()) }
    viewModel { PrivacyVideoListViewModel(androidApplication()) }
    viewModel { ExternalDialogViewModel(androidApplication()) }
}
