/*
 * Shows the page for when teenager mode is on, from which the user can turn the mode off or change
 * its password. Both actions open the shared password page, with type 4 for closing and type 1 for
 * changing. Every way of leaving this page ends in TeenagerModeManager.back(): the back button,
 * the hardware back key and a returned result.
 */
package com.welsalia.teenager.module.opened

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.ActivityRouter
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentOpenedBinding
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import statusbar.StatusBarUtil
import toast.ToastUtil

//青少年模式已开启页面
class AhzyTeenagerOpenedFragment :
    BaseFragment<AhzyTeenagerFragmentOpenedBinding>(), ActivityRouter.OnBackKeyListener {

    companion object {
        const val DEFAULT_INT = 0
    }
    override fun isSupportToolbar(): Boolean = false
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtil.transparentStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.back.setOnClickListener {
            TeenagerModeManager.back()
        }
        mViewBinding.closeTeenagerMode.setOnClickListener {
            // With type 4 the password page hands its outcome back through
            // ActivityRouter.backWithData rather than returning to the locked screen.
            ActivityRouter.start(requireActivity(), AhzyTeenagerInputPwdCommonFragment::class.java, bundleOf("type" to 4))
        }
        mViewBinding.modifyPwd.setOnClickListener {
            //重新设置密码
            ActivityRouter.start(requireActivity(), AhzyTeenagerInputPwdCommonFragment::class.java, bundleOf("type" to 1))
        }
    }

    override fun onBackEvent(data: Bundle) {
        // A successful close with type 4 sends a tips text, which is shown here as a toast before
        // the page leaves. A bundle without tips only leaves.
        data.getString("tips")?.let {
            ToastUtil.show(this@AhzyTeenagerOpenedFragment, it)
        }
        TeenagerModeManager.back()
    }

    override fun onKeyBack(v: Boolean): Boolean {
        TeenagerModeManager.back()
        return true
    }

}
