/*
 * The list version of MYBaseFragment. It sets a transparent, light status bar after creation,
 * optionally pads the root view below the bar, and leaves item clicks abstract.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import statusbar.StatusBarUtil
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(requireActivity())
        StatusBarUtil.setStatusBarLightMode(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isNeedPaddingTop()) {
            if (getView() != null) {
                // The other sides are set to 0, which overwrites any padding declared in the
                // layout.
                getView()!!.setPadding(
                    0, StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0
                )
            }
        }
    }

    /**
     * Unlike MYBaseFragment.onClickBack, this method is not open, so subclasses cannot override
     * it.
     */
    fun onClickBack() {
        onToolbarBackPress()
    }

    abstract override fun onItemClick(parent: View, view: View, item: T, position: Int)

    open fun isNeedPaddingTop(): Boolean {
        return false
    }
}
