/*
 * Base for a "mine" screen: subclasses supply the binding, the view model, the version label and
 * the purchase page, and bind their views to the open click handlers. Creation fills the version
 * label, and each resume refreshes the user through the view model. The handlers check
 * AhzyUserHelper login, VIP and config state, then open the login activity, show a toast, or
 * navigate with FragmentLauncher. Extras are added with put before navigate or startActivity.
 */
package com.welsalia.common.module.mine

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.common.ClickEventTracker
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.base.AhzyFragment
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment
import com.welsalia.common.module.wechatlogin.LoginResultCallback
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginCoroutine
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.ToastUtil

abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : AhzyFragment<VB, VM>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Runs after super, so versionTextView must already be bound by then; @CallSuper keeps
        // this step in overrides.
        initVersionTextView()
    }

    abstract val versionTextView: TextView

    open fun initVersionTextView() {
        // A versionName of 1.2.0, for example, shows as v1.2.0.
        versionTextView.text = "v${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the login and account screens this class
        // opens.
        mViewModel.refreshUser()
    }

    open fun onClickLogin(view: View) {
        if (!AhzyUserHelper.isLogin(requireContext())) {
            WeChatLoginActivity.start(this)
        }
    }

    open fun onClickAccountSetting(view: View) {
        ClickEventTracker.track(view, "账号管理")
        // A null user is the test here, not isLogin, so a missing user gives the "未登录" toast and
        // no navigation.
        if (AhzyUserHelper.getUser(requireContext()) == null) {
            ToastUtil.showShortToast(this, "未登录")
            return
        }
        FragmentLauncher.from(this).navigate(AccountSettingFragment::class.java, null)
    }

    @Throws(Exception::class)
    open fun onClickBind(view: View) {
        // The check comes before login, so with the flag off this throws even for logged-out
        // users; callers must handle it, as @Throws declares.
        if (!AhzyUserHelper.config.supportDeviceNumLogin) throw RuntimeException("supportDeviceNumLogin is false")
        if (!AhzyUserHelper.isLogin(requireContext())) {
            WeChatLoginActivity.start(this)
            return
        }
        // 当登录方式为设备号登录时支持绑定
        val user = AhzyUserHelper.getUser(requireContext())
        val loginType = user?.loginType?.value
        // Only device-number users can bind; any other or null login type, a null user included,
        // gets the already-bound toast.
        if (loginType == "DEVICE_NUM") {
            val loginTypeList = listOf(
                LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI
            )
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            val launcher = FragmentLauncher.from(this)
            // The request code and extras go on the launcher before startActivity, which reads
            // them.
            launcher.requestCode = 1102
            launcher.put("login_bind", true)
            // 登录渠道以枚举名传递
            launcher.put("login_channel_list", loginTypeList.map { it.name })
            launcher.startActivity(WeChatLoginActivity::class.java, null)
        } else {
            ToastUtil.showShortToast(this, "您已绑定账号")
        }
    }

    open fun onClickVip(view: View) {
        ClickEventTracker.track(view, "购买会员")
        // The VIP check runs when the callback is called, so after a login the purchase page opens
        // only if that user is not already VIP.
        val successCallback = {
            if (!AhzyUserHelper.isVip(requireContext())) {
                gotoBuyVip()
            }
        }
        if (!AhzyUserHelper.isLogin(requireContext())) {
            ToastUtil.showLongToast(this, "请登录后使用该功能~")
            val context = requireContext()
            val fragmentManager = childFragmentManager
            // 用一个空的子 Fragment 接收登录页的返回结果
            val resultFragment = Fragment()
            // commit() is asynchronous, so the result fragment may not be created yet; the
            // callback is registered first, while that is still allowed.
            fragmentManager.beginTransaction().add(resultFragment, "loginActivityResultFragment").commit()
            val launcher = resultFragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                LoginResultCallback(resultFragment, fragmentManager, successCallback, null)
            )
            // The login coroutine starts only once the added result fragment reaches CREATED, so
            // the registered launcher is usable when it runs.
            resultFragment.lifecycleScope.launchWhenCreated(WeChatLoginCoroutine(launcher, context, null, null))
        } else {
            successCallback()
        }
    }

    abstract fun gotoBuyVip()

    open fun onClickVipService(view: View) {
        ClickEventTracker.track(view, "会员服务")
        ToastUtil.showShortToast(this, "重写该方法，调用gotoVipService方法")
    }

    fun gotoVipService(ahzyVipService: String) {
        // The VIP check and toast use the Application from Koin, not requireContext().
        val appContext: Application = KoinJavaComponent.get(Application::class.java, null, null)
        if (!AhzyUserHelper.isVip(appContext)) {
            ToastUtil.showToast(appContext, "您还不是会员，请先购买会员")
        } else {
            val launcher = FragmentLauncher.from(this)
            launcher.put("ahzy_vip_service", ahzyVipService)
            launcher.navigate(AhzyVipServiceFragment::class.java, null)
        }
    }

    open fun onClickCustomerService(view: View) {
        ClickEventTracker.track(view, "客服服务")
    }

    open fun onClickUpdate(view: View) {
        ClickEventTracker.track(view, "检查更新")
        // A null update flag, e.g. before any check has set it, counts as no update and shows the
        // up-to-date toast.
        if (mViewModel.oIsNeedUpdate.value == true) {
            launch {
                // 有新版本，就重新执行一次更新
                AhzyUserHelper.checkUpdate(requireActivity(), true)
            }
        } else {
            ToastUtil.showLongToast(this@AhzyMineFragment, "当前已是最新版本")
        }
    }

    open fun onClickContact(view: View) {
        FragmentLauncher.from(this@AhzyMineFragment).navigate(ContactUsFragment::class.java, null)
    }

    open fun onClickPrivacyList(view: View) {
        ClickEventTracker.track(view, "隐私清单")
        val launcher = FragmentLauncher.from(this)
        launcher.put("personalized_recommendation", true)
        launcher.navigate(PrivacyListFragment::class.java, null)
    }
}
