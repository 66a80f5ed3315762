package com.welsalia.base.arch

import android.os.Bundle

/**
 * Activity with a view model; the intent extras reach the view model before onActivityCreated.
 */
abstract class BaseVMActivity<VB : androidx.viewbinding.ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    abstract val mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel.onPauseBundle(intent?.extras)
        super.onCreate(savedInstanceState)
    }
}
