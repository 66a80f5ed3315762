package com.norratix.guigeinvisiblebrowser

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.ActivityRouter
import com.norratix.guigeinvisiblebrowser.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.litepal.LitePal

/**
 * The app's Application: holds the app-wide switches and starts Koin with the app's module.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ActivityRouter.init(this)
        LitePal.initialize(this)
        // One Koin per process: an Application created again in the same process (as under
        // Robolectric, once per test) replaces the earlier one's.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }

    companion object {
        lateinit var instance: MyApplication
            private set

        /** Incognito ("traceless") mode: visits are not recorded while it is on. */
        val isLoading = MutableLiveData(false)

        /** The same incognito flag, under the name the collect/history list reads. */
        val isInvisibleMode: MutableLiveData<Boolean> get() = isLoading

        /** Night mode. */
        val isReady = MutableLiveData(false)

        /** Index of the current browser window among the saved windows. */
        val loadCount = MutableLiveData(0)
    }
}
