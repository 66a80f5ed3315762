/*
 * Activity base that ties a data-binding layout and its BaseViewModel into a fixed startup
 * sequence. onActivityCreated sets the binding's lifecycle owner, then runs initView, the data
 * steps in init, and finally initListener. init restores view-model state from intent extras,
 * loads view-model and subclass data, and registers subclass observers. Last, it links
 * placeholderData to the shared loading dialog.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMActivity
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.ui.dialog.LoadingDialog
import com.valtevio.chatrecordbackupassistant.viewmodel.BaseViewModel
import darkmode.DarkModeUtil

/**
 * <pre>
 *     desc  : Activity基类
 * </pre>
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    /**
     * Each lazy reads the base class's field on first access and keeps that value, so later
     * reassignments of mViewModel or mViewBinding are not seen here.
     */
    private val viewModelLazy = lazy { mViewModel }
    private val bindingLazy = lazy { mViewBinding }
    private val loadingDialogLazy = lazy { LoadingDialog(this) }

    val viewModel get() = viewModelLazy.value
    val binding get() = bindingLazy.value
    val loadingDialog get() = loadingDialogLazy.value

    /**
     * 是否支持toolbar显示
     */
    final override fun isSupportToolbar() = false

    /**
     * 准备数据
     */
    abstract fun initPreData()

    /**
     * 设置数据
     */
    abstract fun initData()

    /**
     * 设置视图
     */
    abstract fun initView()

    /**
     * 设置监听器
     */
    abstract fun initListener()

    /**
     * 添加观察者
     */
    abstract fun addObserve()

    /**
     * 返回
     */
    open fun clickBack(view: View) {
        onBackPressed()
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Setting the owner before initView lets LiveData used in binding expressions update the
        // views.
        binding.lifecycleOwner = this
        initView()
        init()
        initListener()
    }

    fun init() {
        initPreData()
        intent?.extras?.let { viewModel.restoreState(it) }
        viewModel.initData()
        initData()
        addObserve()
        // Mode 0 makes FunctionObserver pass each value straight to ActivityLoadingCallback.
        // Because of erasure the cast is not checked at runtime, and the callback only reads
        // loadingDialog.
        @Suppress("UNCHECKED_CAST")
        viewModel.placeholderData.observe(
            this,
            FunctionObserver(ActivityLoadingCallback(this as BaseActivity<ViewDataBinding, BaseViewModel>), 0)
        )
    }

    final override fun onBackPressed() {
        super.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkModeUtil.setStatusBarColor(this, getColor(R.color.transparent))
        DarkModeUtil.setDarkMode(this, true)
    }
}
