/*
 * Fragment base that runs a fixed setup on every onViewCreated. It makes the status bar
 * transparent and light, sets the binding owner, then calls initViews and initParams. Next it
 * restores state from arguments, loads view-model and subclass data, and adds listeners and
 * observers. Finally it links placeholderData to the loading dialog. viewModel and binding are
 * copied from the base class in initView, so they exist only once the view has been created.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.valtevio.chatrecordbackupassistant.ui.dialog.LoadingDialog
import com.valtevio.chatrecordbackupassistant.viewmodel.BaseViewModel
import statusbar.StatusBarUtil

/**
 * <pre>
 *     desc  : fragment基类
 * </pre>
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * 是否支持toolbar显示
     */
    final override fun isSupportToolbar() = false

    /**
     * 准备参数
     */
    abstract fun initParams()

    /**
     * 设置视图
     */
    abstract fun initViews()

    /**
     * 设置数据
     */
    abstract fun initData()

    /**
     * 设置监听器
     */
    abstract fun initListener()

    /**
     * 添加观察者
     */
    abstract fun addObserve()

    lateinit var viewModel: VM
    lateinit var binding: VB
    /**
     * Built on first use with requireActivity, so that first access must happen while the fragment
     * is attached, or it throws IllegalStateException.
     */
    val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    final override fun initView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = super.initView(inflater, container)
        viewModel = mViewModel
        binding = mViewBinding
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setTransparent(requireActivity());
        StatusBarUtil.setLightMode(requireActivity());
        // The binding's owner is the fragment itself, while the loading observer below uses
        // viewLifecycleOwner.
        binding.lifecycleOwner = this
        initViews()
        initParams()
        arguments?.let { viewModel.restoreState(it) }
        viewModel.initData()
        initData()
        initListener()
        addObserve()
        // Bound to viewLifecycleOwner, so this observer lives only as long as the current view,
        // and each newly created view registers its own.
        @Suppress("UNCHECKED_CAST")
        viewModel.placeholderData.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentLoadingCallback(this as BaseFragment<ViewDataBinding, BaseViewModel>), 0)
        )
    }
}
