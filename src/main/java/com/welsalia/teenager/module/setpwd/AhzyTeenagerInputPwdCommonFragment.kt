/*
 * Serves as one password page for five flows, chosen by the integer type argument: 1 checks the
 * current password, 2 takes a new one, 3 confirms it against the pwd argument, and 4 and 5 turn
 * teenager mode off. The type sets the title and tip once, then steers both the code-field
 * listener and the confirm button. Changing a password chains three instances of this page, type 1
 * to 2 to 3, each started through ActivityRouter.start. Closing needs no button press, because
 * four matching digits switch the mode off at once.
 */
package com.welsalia.teenager.module.setpwd

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.ActivityRouter
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentCommonInputPwdBinding
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.widget.VerifyCodeEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statusbar.StatusBarUtil
import toast.ToastUtil

class AhzyTeenagerInputPwdCommonFragment :
    BaseFragment<AhzyTeenagerFragmentCommonInputPwdBinding>() {
    companion object {
        const val DEFAULT_INT = 0
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtil.transparentStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        launch {
            delay(300)
            ClipboardUtil.showKeyboard(mViewBinding.verifyCode)
        }
        // getInt returns 0 when the arguments exist but have no type, and type is null only when
        // there are no arguments. In both cases no branch below matches, so the title, tips and
        // buttons keep their layout defaults and typing does nothing.
        val type: Int? = arguments?.getInt("type")
        type?.let {
            when (it) {
                1 -> {
                    mViewBinding.title.text = "修改密码"
                    mViewBinding.tips.setText("请输入当前密码")
                }
                2 -> {
                    mViewBinding.title.text = "请输入新密码"
                    mViewBinding.tips.setText("")
                }
                3 -> {
                    mViewBinding.title.text = "请确认新密码"
                    mViewBinding.tips.setText("")
                }
                4, 5 -> {
                    mViewBinding.title.text = "关闭青少年模式"
                    mViewBinding.tips.setText("请输入独立密码关闭")
                    // Closing hides confirm, because for types 4 and 5 the close happens inside
                    // the text listener as soon as a matching code is typed.
                    mViewBinding.confirm.visibility = View.GONE
                }
                else -> {}
            }
        }
        mViewBinding.verifyCode.setOnVerifyCodeChangedListener(object : VerifyCodeEditText.OnVerifyCodeChangedListener {
            override fun onTextChanged(s: Editable) {
                when (type) {
                    1 -> {
                        // Type 1 compares a full four-character entry with the stored
                        // TeenagerModeManager.pwd. With a stored pwd of 1234, typing 1234 enables
                        // confirm, while typing 1235 turns the tip red and leaves the button as it
                        // was.
                        if (s.length == 4) {
                            if (TeenagerModeManager.pwd == s.toString()) {
                                mViewBinding.confirm.isEnabled = true
                                mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                                mViewBinding.tips.setText("请输入当前密码")
                                mViewBinding.tips.setTextColor(Color.parseColor("#FF575A5D"))
                            } else {
                                mViewBinding.tips.setText("密码错误，请重新输入")
                                mViewBinding.tips.setTextColor(Color.parseColor("#F83E1D"))
                            }
                        } else {
                            mViewBinding.confirm.isEnabled = false
                            mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#DDDDDD")))
                        }
                    }

                    2 -> {
                        if (s.length == 4) {
                            // Type 2 accepts any four characters as the new password. The value is
                            // read from the field again when confirm is pressed.
                            mViewBinding.confirm.isEnabled = true
                            mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                        } else {
                            mViewBinding.confirm.isEnabled = false
                            mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#DDDDDD")))
                        }
                    }

                    3 -> {
                        if (s.length == 4) {
                            // The pwd argument here is the code typed on the type 2 page, carried
                            // over by that page's confirm handler.
                            if (s.toString() == arguments?.getString("pwd")) {
                                mViewBinding.confirm.isEnabled = true
                                mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                                mViewBinding.tips.setText("")
                                mViewBinding.tips.setTextColor(Color.parseColor("#FF575A5D"))
                            } else {
                                mViewBinding.tips.setText("两次密码不一致，请重新输入")
                                mViewBinding.tips.setTextColor(Color.parseColor("#F83E1D"))
                            }
                        } else {
                            mViewBinding.confirm.isEnabled = false
                            mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#DDDDDD")))
                        }
                    }

                    4, 5 -> {
                        if (s.length == 4) {
                            // On a match the mode is switched off before any navigation. The
                            // enabled flag is posted as false, the stored password is emptied, and
                            // any running teenagerJob is cancelled and set to null.
                            if (TeenagerModeManager.pwd == s.toString()) {
                                mViewBinding.confirm.isEnabled = true
                                mViewBinding.confirm.setBgData(ColorStateList.valueOf(Color.parseColor("#2684FF")))
                                TeenagerModeManager.teenagerModeEnabled.postValue(false)
                                TeenagerModeManager.pwd = ""
                                TeenagerModeManager.teenagerJob?.cancel()
                                TeenagerModeManager.teenagerJob = null
                                // 4 将结果回传上一页，5 回到锁定页
                                if (type != 4) {
                                    ToastUtil.show(this@AhzyTeenagerInputPwdCommonFragment, "青少年模式已关闭")
                                    // Type 5 came from the locked screen, so this page shows the
                                    // toast itself and returns to AhzyTeenagerLockedActivity with
                                    // an empty bundle.
                                    ActivityRouter.backTo(AhzyTeenagerLockedActivity::class.java, bundleOf(), null)
                                } else {
                                    // AhzyTeenagerOpenedFragment.onBackEvent reads this tips entry
                                    // and shows it as a toast.
                                    ActivityRouter.backWithData(bundleOf("tips" to "青少年模式已关闭"))
                                }
                            } else {
                                mViewBinding.tips.setText("两次密码不一致，请重新输入")
                                mViewBinding.tips.setTextColor(Color.parseColor("#F83E1D"))
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })

        mViewBinding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Confirm does something only for types 1 to 3. It is hidden for types 4 and 5.
        mViewBinding.confirm.setOnClickListener {
            when (type) {
                1 -> {
                    //修改密码
                    ActivityRouter.start(
                        requireActivity(),
                        AhzyTeenagerInputPwdCommonFragment::class.java,
                        bundleOf("type" to 2)
                    )
                }

                2 -> {
                    // Passes the entered code forward as pwd so that the type 3 page can compare
                    // the repeated entry against it.
                    ActivityRouter.start(
                        requireActivity(),
                        AhzyTeenagerInputPwdCommonFragment::class.java,
                        bundleOf("type" to 3, "pwd" to mViewBinding.verifyCode.text.toString())
                    )
                }

                3 -> {
                    // Only step 3 writes the new password; back() closes every page of the change.
                    TeenagerModeManager.pwd = arguments?.getString("pwd").orEmpty()
                    TeenagerModeManager.back()
                }
            }
        }
    }
}
