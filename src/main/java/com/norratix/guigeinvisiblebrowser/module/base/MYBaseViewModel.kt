package com.norratix.guigeinvisiblebrowser.module.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welsalia.common.module.base.AhzyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Open, shared base for the app's screen view models.
 */
open class MYBaseViewModel(app: Application) : AhzyViewModel(app), CoroutineScope {

    /** Coroutines launched on the view model run in its scope and end when it is cleared. */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

}
