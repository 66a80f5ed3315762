package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import org.greenrobot.eventbus.EventBus

/**
 * View model base. A subclass that answers isNeedEventBus() with true is registered on the default
 * EventBus from its first bundle until it is cleared.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    open fun isNeedEventBus(): Boolean = false

    /**
     * Receives the screen's arguments (fragment arguments or activity extras) when the screen is
     * created.
     */
    open fun onPauseBundle(bundle: Bundle?) {
        if (isNeedEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCleared() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onCleared()
    }
}
