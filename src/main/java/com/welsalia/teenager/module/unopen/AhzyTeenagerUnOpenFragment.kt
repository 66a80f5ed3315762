/*
 * Sets up a toolbar-less screen: it initialises the status bar, sets its colour and binds data to
 * the view lifecycle. The back and confirm buttons get shared listeners built with this fragment
 * and the kind codes 1 and 2.
 */
package com.welsalia.teenager.module.unopen

import android.os.Bundle
import android.view.View

import statusbar.StatusBarUtil

import com.welsalia.base.arch.BaseClickListener
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.module.main.MainPageClickListener
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentUnopenBinding

class AhzyTeenagerUnOpenFragment : BaseFragment<AhzyTeenagerFragmentUnopenBinding>() {

    companion object {
        const val defaultValue: Int = 0
    }

    override fun isSupportToolbar() = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        //状态栏
        StatusBarUtil.initStatusBar(requireActivity())
        requireActivity().window.statusBarColor = -1

        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.back.setOnClickListener(MainPageClickListener(this, 1))

        // The listener receives this fragment and code 2; what the click does is decided inside
        // BaseClickListener.
        mViewBinding.confirm.setOnClickListener(BaseClickListener(this, 2))
    }
}
