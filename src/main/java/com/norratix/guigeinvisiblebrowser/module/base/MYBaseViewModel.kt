package com.norratix.guigeinvisiblebrowser.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Open, shared base for the app's screen view models.
 */
open class MYBaseViewModel(app: Application) : AhzyViewModel(app) {

}
