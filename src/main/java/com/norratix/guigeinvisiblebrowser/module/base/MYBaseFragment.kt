/*
 * A base fragment that makes the host activity's status bar transparent with dark icons, can pad
 * its root below the status bar, and routes back clicks to the toolbar back handling.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import statusbar.StatusBarUtil
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(requireActivity())
        StatusBarUtil.setStatusBarLightMode(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNeedPaddingTop()) {
            // The top padding equals the status bar height, so content starts below the
            // transparent bar. The other three sides are set to 0, which replaces any padding from
            // the layout.
            this.view?.setPadding(0, StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        }
    }

    open fun onClickBack() {
        onToolbarBackPress()
    }

    open fun isNeedPaddingTop() = false
}
