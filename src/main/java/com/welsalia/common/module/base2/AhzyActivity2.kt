package com.welsalia.common.module.base2

import com.welsalia.base.arch.BaseActivity

/** The common module's activity base under the name the shared click listeners use. */
typealias AhzyActivity2 = BaseActivity<*>
