package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Fragment with a view model; the fragment arguments reach the view model when it is created.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    abstract val mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.onPauseBundle(arguments)
    }
}
