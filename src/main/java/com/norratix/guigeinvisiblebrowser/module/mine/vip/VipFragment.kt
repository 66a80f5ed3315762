/*
 * Shows the VIP purchase page by giving the shared VIP base fragment its goods list, item layout
 * and binding id, protocol label and recheck label, all taken from this page's binding. After the
 * base setup runs, it registers itself as the view model's action receiver. It then binds itself
 * and the view model into the layout and clears the toolbar title.
 */
package com.norratix.guigeinvisiblebrowser.module.mine.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>(),
    VipViewModel.ViewModelAction {

    companion object {
        fun start(any: Any) {
            FragmentLauncher.from(any).launch(VipFragment::class.java, null)
        }
    }

    /**
     * Returning false opts out of the base toolbar, so mToolBar is nullable and is only used
     * through a safe call below.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    // 下面的item
    override val vipGoodRecyclerView: RecyclerView?
        get() = mViewBinding.priceRecyclerView

    // vip具体项
    override val goodItemLayoutId: Int?
        get() = R.layout.item_good

    /**
     * Each goods item is bound under this BR id, the viewModel variable of item_good.
     */
    override val goodItemBrId: Int?
        get() = com.norratix.guigeinvisiblebrowser.BR.viewModel

    override val protocolTextView: TextView
        get() = mViewBinding.protocol

    override val recheckVipTextView: TextView
        get() = mViewBinding.reCheckVip

    override val mViewModel: VipViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs first, so the base setup is done before the view model is hooked up.
        super.onFragmentCreated(view, savedInstanceState)
        StatusBarUtil.makeTranslucent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())

        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("")
    }


    fun onClickBack() {
        onToolbarBackPress()
    }
}
