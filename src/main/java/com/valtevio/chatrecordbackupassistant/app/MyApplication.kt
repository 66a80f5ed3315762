package com.valtevio.chatrecordbackupassistant.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valtevio.chatrecordbackupassistant.viewmodel.AppViewModel
import org.koin.core.context.GlobalContext

/**
 * The backup module's app-wide state. The module runs inside the host app, whose Application
 * starts Koin with its context; one holder is kept per Application.
 */
class MyApplication private constructor(val app: Application) {

    /** Set to ask the backup lists to load the backup folder again. */
    val loadRequest = MutableLiveData<Boolean>()

    val appViewModel by lazy { AppViewModel(app) }

    companion object {
        private var current: MyApplication? = null

        fun instance(): MyApplication {
            val app = GlobalContext.get().get<Context>().applicationContext as Application
            val holder = current?.takeIf { it.app === app } ?: MyApplication(app)
            current = holder
            return holder
        }

        val content: Context get() = instance().app

        fun getAppInstance(): Application = instance().app

        fun getAppViewModel(): AppViewModel = instance().appViewModel
    }
}
