/*
 * Exercises teenager mode through TeenagerModeManager, whose password, enabled LiveData, time
 * limit, job and host activity outlive a test, so reset restores all of them. Two tests walk from
 * the mine tab through the intro, password and lock pages: page fetches the single fragment of
 * each started activity, and type enters a code and presses confirm where it is offered. The
 * others open the password fragment directly in FragmentAttachActivity with a type argument and
 * check its tips and the stored password. A step counts as done when its activity is finishing.
 */
package com.welsalia.teenager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import com.norratix.guigeinvisiblebrowser.openMineTab
import com.norratix.guigeinvisiblebrowser.openStarted
import com.norratix.guigeinvisiblebrowser.tapText
import com.welsalia.base.arch.BaseFragment
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import com.welsalia.teenager.module.unopen.AhzyTeenagerUnOpenFragment
import java.time.Duration
import androidx.core.os.bundleOf
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Teenager mode from the mine tab: set, change and close the password, the daily limit's lock page; the password page's checks. */
@RunWith(RobolectricTestRunner::class)
class TeenagerPasswordTest {

    @get:Rule
    val server = ContentServerRule()

    @After
    fun reset() {
        TeenagerModeManager.pwd = ""
        TeenagerModeManager.teenagerModeEnabled.value = false
        TeenagerModeManager.teenagerJob?.cancel()
        TeenagerModeManager.timeLimit = 60 * 60L
        TeenagerModeManager.hostActivity = null
        GlobalContext.stop()
    }

    /**
     * Assumes the activity hosts exactly one fragment; single() throws otherwise.
     */
    private inline fun <reified F : BaseFragment<*>> Activity.page(): F =
        (this as FragmentActivity).supportFragmentManager.fragments.single() as F

    /** Types [code] on the password page in [host] and confirms it where the page has a confirm button. */
    private fun type(host: Activity, code: String): Activity {
        val view = host.page<BaseFragment<*>>().mViewBinding.root
        view.findViewById<EditText>(R.id.verifyCode)!!.setText(code)
        // Idles so that whatever typing queued has run before the confirm button's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Confirm is skipped when it is hidden or disabled, as on steps that act on the typed code
        // alone.
        view.findViewById<View>(R.id.confirm)!!.takeIf { it.isShown && it.isEnabled }?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /**
     * Types into whichever activity the previous step started.
     */
    private fun enter(code: String) = type(openStarted(), code)

    @Test
    fun settingThePasswordStartsTheDailyLimitWhoseLockOnlyThePasswordLifts() {
        val mine = openMineTab()
        tapText(mine.requireView(), "青少年模式：关闭")
        val intro = openStarted()
        intro.page<AhzyTeenagerUnOpenFragment>().mViewBinding.confirm.performClick()
        // Set before the password is chosen, a two-second limit lets the lock page appear after
        // two seconds of idling instead of the default 3600.
        TeenagerModeManager.timeLimit = 2
        // The intro page, the first entry and the confirmation must all finish and leave the mine
        // tab in place.
        val pages = listOf(intro, enter("1234"), enter("1234"))
        assertTrue(pages.all { it.isFinishing } && !mine.requireActivity().isFinishing)
        assertEquals("青少年模式：开启", mine.mViewBinding.teenager.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val lock = openStarted() as AhzyTeenagerLockedActivity
        // Back is pressed on the lock page, and the lock must stay open, as the check after the
        // wrong password shows.
        lock.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        lock.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        lock.mViewBinding.closeTeenagerMode.performClick()
        val close = enter("4321")
        assertFalse(close.isFinishing || lock.isFinishing)
        // A wrong password keeps both the close page and the lock; the right one finishes both and
        // turns the mode off.
        assertTrue(type(close, "1234").isFinishing && lock.isFinishing)
        assertFalse(TeenagerModeManager.getTeenagerModeLiveData().value!!)
    }

    @Test
    fun changingAndClosingTheModeGoBackToTheMineTab() {
        // Starts with the mode on and a known password, so the mine tab shows 开启.
        TeenagerModeManager.pwd = "1234"
        TeenagerModeManager.teenagerModeEnabled.value = true
        val mine = openMineTab()
        tapText(mine.requireView(), "青少年模式：开启")
        var opened = openStarted()
        opened.page<AhzyTeenagerOpenedFragment>().mViewBinding.modifyPwd.performClick()
        // Changing takes the old password, then the new one twice.
        val change = listOf(opened, enter("1234"), enter("5678"), enter("5678"))
        assertTrue(change.all { it.isFinishing } && !mine.requireActivity().isFinishing)
        assertEquals("5678", TeenagerModeManager.pwd)

        tapText(mine.requireView(), "青少年模式：开启")
        opened = openStarted()
        opened.page<AhzyTeenagerOpenedFragment>().mViewBinding.closeTeenagerMode.performClick()
        // Closing asks for the current password only once.
        assertTrue(enter("5678").isFinishing && opened.isFinishing && !mine.requireActivity().isFinishing)
        assertEquals("青少年模式：关闭", mine.mViewBinding.teenager.text.toString())
    }

    /**
     * Launches the password fragment on its own and passes args as its arguments bundle through
     * FragmentLauncher.EXTRA_ARGS.
     */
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
        // With type 4, a wrong code shows the mismatch tip, and the right one turns the mode off
        // and clears the password without any confirm press.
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
        // With type 3, the new password comes in as the pwd argument, and the typed code must
        // match it.
        val page = open("type" to 3, "pwd" to "5678")

        type(page, "567")
        type(page, "5670")
        assertEquals("两次密码不一致，请重新输入", page.mViewBinding.tips.text.toString())
        assertFalse(page.mViewBinding.confirm.isEnabled)
        // A mismatch leaves the stored password as it was.
        assertEquals("1234", TeenagerModeManager.pwd)

        type(page, "5678")
        // A match enables confirm, and pressing it stores 5678 and finishes the page.
        assertTrue(page.mViewBinding.confirm.isEnabled)
        page.mViewBinding.confirm.performClick()
        assertEquals("5678", TeenagerModeManager.pwd)
        assertTrue(page.requireActivity().isFinishing)
    }
}
