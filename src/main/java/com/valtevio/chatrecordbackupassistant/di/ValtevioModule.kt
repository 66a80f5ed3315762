/*
 * Declares ten Koin view model definitions, each built with the Application returned by
 * androidApplication(). Koin keeps each instance in the requesting owner's ViewModelStore, so the
 * instance lives as long as that owner's scope.
 */
package com.valtevio.chatrecordbackupassistant.di

import com.valtevio.chatrecordbackupassistant.viewmodel.AudioViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.FileViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.ImageViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.LeadViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.LogInfoViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.VideoViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The backup module's view models; the app's Application loads this module next to its own.
 */
val valtevioModule = module {
    // androidApplication() works only when Koin was started with an Android context; otherwise,
    // resolving any of these definitions fails.
    viewModel { HomeViewModel(androidApplication()) }
    viewModel { BackupViewModel(androidApplication()) }
    viewModel { ImageViewModel(androidApplication()) }
    viewModel { VideoViewModel(androidApplication()) }
    viewModel { AudioViewModel(androidApplication()) }
    viewModel { FileViewModel(androidApplication()) }
    viewModel { LeadViewModel(androidApplication()) }
    viewModel { LogInfoViewModel(androidApplication()) }
    viewModel { MineViewModel(androidApplication()) }
    // A new view model class needs a definition here before Koin can supply it.
    viewModel { VipViewModel(androidApplication()) }
}
