/*
 * A base activity that requires a second back press to leave, starts a non-blocking login check,
 * and makes the status bar transparent with dark icons.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import statusbar.StatusBarUtil
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyUserHelper
import kotlinx.coroutines.launch
import toast.ToastUtil

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private var mPreClickTime: Long = 0

    override fun onBackPressed() {
        val curClickTime = System.currentTimeMillis()
        // For example, presses at 1000 ms and 2500 ms are 1500 ms apart, so the second one exits.
        // The first press is compared with 0, so it always shows the hint toast instead.
        if (curClickTime - mPreClickTime < 2000) {
            super.onBackPressed()
        } else {
            mPreClickTime = curClickTime
            ToastUtil.showToast(this, "再点击一次返回桌面")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the login check in a coroutine, so onCreate continues without waiting for it.
        launch {
            AhzyUserHelper.checkLogin(this@MYBaseActivity, false)
        }
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this)
    }
}
