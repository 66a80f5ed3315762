package com.welsalia.teenager

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The teenager-mode password page: closing the mode and setting a new password. */
@RunWith(RobolectricTestRunner::class)
class TeenagerPasswordTest {

    @After
    fun reset() {
        TeenagerModeManager.pwd = ""
        TeenagerModeManager.teenagerModeEnabled.value = false
        GlobalContext.stop()
    }

    private fun open(vararg args: Pair<String, Any>): AhzyTeenagerInputPwdCommonFragment {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, AhzyTeenagerInputPwdCommonFragment::class.java.name)
            .putExtra(FragmentLauncher.EXTRA_ARGS, bundleOf(*args))
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.single() as AhzyTeenagerInputPwdCommonFragment
    }

    private fun type(page: AhzyTeenagerInputPwdCommonFragment, code: String) {
        page.mViewBinding.verifyCode.setText(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlyTheRightPasswordClosesTheMode() {
        TeenagerModeManager.pwd = "1234"
        TeenagerModeManager.teenagerModeEnabled.value = true
        val page = open("type" to 4)

        type(page, "4321")
        assertEquals("两次密码不一致，请重新输入", page.mViewBinding.tips.text.toString())
        assertTrue(TeenagerModeManager.getTeenagerModeLiveData().value!!)

        type(page, "1234")
        assertFalse(TeenagerModeManager.getTeenagerModeLiveData().value!!)
        assertEquals("", TeenagerModeManager.pwd)
    }

    @Test
    fun theNewPasswordIsStoredOnlyWhenTheConfirmationMatches() {
        TeenagerModeManager.pwd = "1234"
        val page = open("type" to 3, "pwd" to "5678")

        type(page, "567")
        type(page, "5670")
        assertEquals("两次密码不一致，请重新输入", page.mViewBinding.tips.text.toString())
        assertFalse(page.mViewBinding.confirm.isEnabled)
        assertEquals("1234", TeenagerModeManager.pwd)

        type(page, "5678")
        assertTrue(page.mViewBinding.confirm.isEnabled)
        page.mViewBinding.confirm.performClick()
        assertEquals("5678", TeenagerModeManager.pwd)
        assertTrue(page.requireActivity().isFinishing)
    }
}
