/*
 * Supplies the mine screen to the shared AhzyMineFragment base, handing over a Koin-provided
 * MineViewModel and the version text view. It opens VipFragment for the VIP purchase path. Once
 * the view exists, it ties the data binding to the view lifecycle, sets this fragment as click
 * listener and binds the view model. It then shows a native ad in the binding's ad view.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.module.mine.AhzyMineFragment
import com.valtevio.chatrecordbackupassistant.databinding.FragmentMineBinding
import com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel
import com.lbj.licommon.help.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    val viewModelLazy by viewModel<MineViewModel>()

    val bindingLazy by lazy { mViewBinding as FragmentMineBinding }

    val bindingViewModelLazy by lazy { viewModelLazy }

    override val mViewModel: MineViewModel
        get() = viewModelLazy

    override val versionTextView: TextView
        get() = bindingLazy.tvVersion

    override fun gotoBuyVip() {
        val activity = requireActivity()
        // VipFragment is launched only while AhzyUserHelper.isLogin returns false; when it returns
        // true this method does nothing.
        if (!AhzyUserHelper.isLogin(activity)) {
            val launcher = FragmentLauncher(activity)
            launcher.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            launcher.start(VipFragment::class.java, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingLazy.lifecycleOwner = viewLifecycleOwner
        bindingLazy.onClickListener = this
        bindingLazy.viewModel = bindingViewModelLazy
        DialogHelper.showNativeAd(this, bindingLazy.atnView)
    }
}
