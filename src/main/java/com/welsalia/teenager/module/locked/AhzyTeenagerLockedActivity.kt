/*
 * Shows the locked screen with two ways out: entering the independent password to leave teenager
 * mode, or closing every activity. Leaving teenager mode opens the shared password page with type
 * 5, whose success path comes back here through ActivityRouter.backTo. A back event from
 * ActivityRouter.OnBackKeyListener is handled like the toolbar back action.
 */
package com.welsalia.teenager.module.locked

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.ActivityRouter
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentLockedBinding
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import statusbar.StatusBarUtil

/**
 * 青少年模式锁定页
 */
class AhzyTeenagerLockedActivity :
    BaseActivity<AhzyTeenagerFragmentLockedBinding>(), ActivityRouter.OnBackKeyListener {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtil.transparentStatusBar(this)
        window.statusBarColor = Color.WHITE
        mViewBinding.lifecycleOwner = this
        //关闭青少年模式
        mViewBinding.closeTeenagerMode.setOnClickListener {
            // Type 5 makes the password page return to this activity after a correct entry instead
            // of passing a result back.
            ActivityRouter.start(this, AhzyTeenagerInputPwdCommonFragment::class.java, bundleOf("type" to 5))
        }
        mViewBinding.exitApp.setOnClickListener {
            ActivityRouter.finishAll()
        }
    }

    override fun onBackEvent(data: Bundle) {
        onToolbarBackPress()
    }

    override fun isNeedListenBackKey(): Boolean = true
}
