/*
 * Shows log entries in a list. The Koin view model exposes logs as LiveData, and each emission
 * replaces the adapter's items.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import android.os.Bundle
import com.welsalia.base.arch.BaseVMActivity
import com.valtevio.chatrecordbackupassistant.databinding.ActivityLogInfoBinding
import com.valtevio.chatrecordbackupassistant.ui.adapter.LogInfoAdapter
import com.valtevio.chatrecordbackupassistant.util.AdapterBindingUtil
import com.valtevio.chatrecordbackupassistant.viewmodel.LogInfoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The log screen: the log entries LogInfoViewModel lists (test channel only), oldest first.
 */
class LogInfoActivity : BaseVMActivity<ActivityLogInfoBinding, LogInfoViewModel>() {

    private val logInfoViewModel: LogInfoViewModel by viewModel()

    private val adapter by lazy { LogInfoAdapter() }

    override val mViewModel: LogInfoViewModel
        get() = logInfoViewModel

    val viewModel get() = mViewModel

    /**
     * Runs from the base onCreate after the binding is inflated and set as content. By then
     * BaseVMActivity has already handed the intent extras to the view model, so initData can use
     * them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.rvLogInfo.adapter = adapter
        viewModel.logs.observe(this) { AdapterBindingUtil.setList(adapter, it) }
        viewModel.initData()
    }
}
