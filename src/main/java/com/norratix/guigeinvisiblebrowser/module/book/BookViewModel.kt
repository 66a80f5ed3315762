/*
 * Supplies the eight category names that BookFragment turns into tabs, plus a settable action
 * callback whose interface declares no methods.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Application
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class BookViewModel(app: Application) : MYBaseViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null
    val novelTypeArray = arrayOf("精选", "言情", "都市", "校园", "武侠", "悬疑", "历史", "游戏")

    fun setViewModelAction(action: ViewModelAction) {
        this.mViewModelAction = action
    }

    interface ViewModelAction {

    }
}
