/*
 * Sets up a toolbar-less screen for entering a four-character password. It initialises the status
 * bar, then opens the soft keyboard on the code field after a short pause. The confirm button is
 * enabled only while the field holds exactly four characters. A confirm click goes to
 * OnClickDispatcher kind 0, which forwards the typed text to AhzyTeenagerConfirmPwdFragment.
 */
package com.welsalia.teenager.module.setpwd

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View

import statusbar.StatusBarUtil

import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.common.module.main.MainClickListener
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentSetPwdBinding
import com.welsalia.teenager.widget.VerifyCodeEditText

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AhzyTeenagerSetPwdFragment : BaseFragment<AhzyTeenagerFragmentSetPwdBinding>() {

    companion object {
        const val defaultValue: Int = 0
    }

    override fun isSupportToolbar() = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        //状态栏
        StatusBarUtil.initStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        //弹软键盘
        launch {
            // The 300 ms wait runs inside a coroutine, so onFragmentCreated returns without
            // waiting for the keyboard request.
            delay(300)
            ClipboardUtil.showSoftInput(mViewBinding.verifyCode)
        }
        // Bound data follows the view's lifecycle rather than the fragment's, so updates stop when
        // the view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.verifyCode.setOnVerifyCodeChangedListener(object :
            VerifyCodeEditText.OnVerifyCodeChangedListener {
            // Completion is ignored; the button state depends only on the change callback below.
            override fun onInputCompleted(editable: Editable) {}

            // This runs on every edit. Length 4 enables confirm and sets the first background. Any
            // other length, such as 3, 5 or 0 after clearing, disables it and sets the second
            // background.
            override fun onVerifyCodeChanged(editable: Editable) {
                //验证密码
                if (editable.length == 4) {
                    mViewBinding.confirm.isEnabled = true
                    mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                } else {
                    mViewBinding.confirm.isEnabled = false
                    mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#DDDDDD")))
                }
            }
        })

        mViewBinding.back.setOnClickListener(MainClickListener(this, 1))

        // Kind 0 casts the target back to this class and reads verifyCode, so this pairing must
        // stay in step with the dispatcher.
        mViewBinding.confirm.setOnClickListener(OnClickDispatcher(this, 0))
    }
}
