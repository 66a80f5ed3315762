/*
 * Relays ChangeTabEvent posts from EventBus, on the main thread, to the registered
 * ViewModelAction, so tab switches requested anywhere reach the hosting screen.
 */
package com.norratix.guigeinvisiblebrowser.module.main

import android.app.Application
import com.welsalia.common.module.main.AhzyMainViewModel
import com.norratix.guigeinvisiblebrowser.data.event.ChangeTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel(app: Application) : AhzyMainViewModel(app) {

    /**
     * Set by the screen via setViewModelAction.
     */
    private var mViewModelAction: ViewModelAction? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        // With no action registered, the event is silently ignored.
        mViewModelAction?.changeTab(changeTabEvent.tabPosition)
    }

    override fun isNeedEventBus() = true

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }


    interface ViewModelAction {
        fun changeTab(position: Int)
    }
}
