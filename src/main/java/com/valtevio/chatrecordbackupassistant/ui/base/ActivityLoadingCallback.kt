/*
 * Turns a loading flag into the activity's LoadingDialog state: true shows it through
 * showAtGravity if hidden, false dismisses it if showing, and null does nothing.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import androidx.databinding.ViewDataBinding
import com.valtevio.chatrecordbackupassistant.viewmodel.BaseViewModel

/**
 * ActivityLoadingCallback处理ViewModel placeholderData变化关联显示Dialog状态
 *
 * @param activity 需要关联的Activity
 */
class ActivityLoadingCallback(private val activity: BaseActivity<ViewDataBinding, BaseViewModel>):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The isShowing checks make repeated equal values harmless, and a non-null value that is
        // not a Boolean makes this cast throw ClassCastException.
        when (p1 as Boolean?) {
            true -> if (!activity.loadingDialog.isShowing) activity.loadingDialog.showAtGravity()
            false -> if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss(true)
            else -> {}
        }
    }

}
