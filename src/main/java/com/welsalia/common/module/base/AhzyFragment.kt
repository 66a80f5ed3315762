package com.welsalia.common.module.base

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment

/**
 * Fragment base of the maker's common module: a page with an [AhzyViewModel].
 */
abstract class AhzyFragment<VB : ViewBinding, VM : AhzyViewModel> : BaseVMFragment<VB, VM>()
