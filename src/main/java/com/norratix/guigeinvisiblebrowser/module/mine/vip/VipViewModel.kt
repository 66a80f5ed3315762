/*
 * Extends the shared VIP view model only to hold a ViewModelAction receiver, which the fragment
 * sets; the interface declares no methods.
 */
package com.norratix.guigeinvisiblebrowser.module.mine.vip

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) :
    AhzyVipViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null
    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    interface ViewModelAction {

    }
}
