/*
 * Asks for the new four-digit password a second time and turns teenager mode on once the two
 * entries match. The first entry arrives as the pwd argument, and each change in the code field is
 * checked against it. Confirming stores the password in TeenagerModeManager, marks the mode
 * enabled, calls updateState and closes the teenager pages.
 */
package com.welsalia.teenager.module.setpwd

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentConfirmPwdBinding
import com.welsalia.teenager.widget.VerifyCodeEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statusbar.StatusBarUtil

//确认密码
class AhzyTeenagerConfirmPwdFragment :
    BaseFragment<AhzyTeenagerFragmentConfirmPwdBinding>() {
    companion object {
        const val DEFAULT_INT = 0
    }

    override fun isSupportToolbar(): Boolean = false
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtil.transparentStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // Opens the keyboard on the code field 300 ms after creation. It runs in a coroutine, so
        // onFragmentCreated returns without waiting.
        launch {
            delay(300)
            ClipboardUtil.showKeyboard(mViewBinding.verifyCode)
        }
        mViewBinding.verifyCode.setOnVerifyCodeChangedListener(object :
            VerifyCodeEditText.OnVerifyCodeChangedListener {
            override fun onTextChanged(s: Editable) {
                // Four characters is the full code length. A full code that differs from pwd, for
                // example 1243 against 1234, turns the tip red but leaves the confirm button's
                // state untouched.
                if (s.length == 4) {
                    if (s.toString() == arguments?.getString("pwd")) {
                        mViewBinding.confirm.isEnabled = true
                        mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                        mViewBinding.tips.setText("青少年模式每天最多使用1小时")
                        mViewBinding.tips.setTextColor(Color.parseColor("#FF575A5D"))
                    } else {
                        mViewBinding.tips.setText("两次密码不一致，请重新输入")
                        mViewBinding.tips.setTextColor(Color.parseColor("#F83E1D"))
                    }
                } else {
                    // Any length other than four disables and greys confirm, so deleting a digit
                    // after a match withdraws the enabled state. The tip text stays as it was.
                    mViewBinding.confirm.isEnabled = false
                    mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#DDDDDD")))
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
        mViewBinding.back.setOnClickListener{
            requireActivity().onBackPressed()
        }
        mViewBinding.confirm.setOnClickListener {
            // Reads pwd again from arguments rather than from the field, and stores an empty
            // string if the argument is missing.
            TeenagerModeManager.pwd = arguments?.getString("pwd").orEmpty()
            // postValue delivers asynchronously, so observers see true only after the pages have
            // begun finishing. The daily limit starts now; back() closes every teenager page.
            TeenagerModeManager.teenagerModeEnabled.postValue(true)
            TeenagerModeManager.updateState()
            TeenagerModeManager.back()
        }
    }

}
