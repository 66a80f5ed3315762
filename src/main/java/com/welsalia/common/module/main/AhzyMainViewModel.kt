package com.welsalia.common.module.main

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * View model base of the main tab host.
 */
open class AhzyMainViewModel(app: Application) : AhzyViewModel(app)
