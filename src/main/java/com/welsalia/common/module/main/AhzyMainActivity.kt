package com.welsalia.common.module.main

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity

/**
 * Base of the main tab host; the host draws its own tabs, so it has no toolbar.
 */
abstract class AhzyMainActivity<VB : ViewBinding, VM : AhzyMainViewModel> : BaseVMActivity<VB, VM>() {

    override fun isSupportToolbar(): Boolean = false
}
