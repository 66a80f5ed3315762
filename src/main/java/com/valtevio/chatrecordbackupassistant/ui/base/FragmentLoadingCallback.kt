/*
 * Turns a loading flag into the fragment's LoadingDialog state: true shows it through
 * showAtGravity if hidden, false dismisses it if showing, and null does nothing.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import androidx.databinding.ViewDataBinding
import com.valtevio.chatrecordbackupassistant.viewmodel.BaseViewModel

/**
 * FragmentLoadingCallback处理ViewModel placeholderData变化关联显示Dialog状态
 *
 * @param fragment 需要关联的Fragment
 */
class FragmentLoadingCallback(private val fragment: BaseFragment<ViewDataBinding, BaseViewModel>)
        : (Any?) -> Unit{
    override fun invoke(param: Any?) {
        // The isShowing checks make repeated equal values harmless, and a non-null value that is
        // not a Boolean makes this cast throw ClassCastException.
        when (param as Boolean?) {
            true -> if (!fragment.loadingDialog.isShowing) fragment.loadingDialog.showAtGravity()
            false -> if (fragment.loadingDialog.isShowing) fragment.loadingDialog.dismiss(true)
            else -> {}
        }
    }
}
