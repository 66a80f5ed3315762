/*
 * Configures the shared AhzyVipFragment purchase page with a Koin-provided VipViewModel. It
 * supplies the goods recycler view, the item layout and binding id, and the recheck and protocol
 * text views with their shared color. It also sets a three-column grid spacing. When back is
 * pressed and a loaded good has its reduced switch on, a discount dialog is shown instead of
 * leaving. After the view is created, the page draws under a translucent, light-mode status bar
 * and binds itself and the view model to the layout.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil
import statusbar.StatusBarUtil
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.FragmentVipBinding
import com.valtevio.chatrecordbackupassistant.ui.dialog.VipReducedDialog
import com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    val viewModelLazy by viewModel<VipViewModel>()

    val bindingLazy by lazy { mViewBinding }

    val viewModelProxyLazy by lazy { mViewModel }

    /**
     * Back is consumed only when the goods list is loaded and some entry has reducedSwitch equal
     * to true. The first such entry goes to VipReducedDialog, whose callback finishes the page
     * with an OK result, and returning true marks the key as handled. A null list or no matching
     * entry falls through to the base behavior.
     */
    override fun onKeyBack(immersive: Boolean): Boolean {
        if (viewModelProxyLazy.mGoodList != null) {
            val wrapper = viewModelProxyLazy.mGoodList?.find { it.goodInfo.reducedSwitch == true }
            if (wrapper != null) {
                VipReducedDialog(requireActivity(), wrapper, viewModelProxyLazy) {
                    finishWithResultOk()
                }.showAtGravity(Gravity.CENTER)
                return true
            }
        }
        return super.onKeyBack(immersive)
    }

    override val vipGoodRecyclerView: RecyclerView?
        get() = mViewBinding.rvVip

    override val goodItemBrId: Int?
        get() = BR.viewModel

    override val goodItemLayoutId: Int?
        get() = R.layout.item_vip

    override val recheckVipTextView: TextView
        get() = mViewBinding.tvRecheckVip

    override val protocolTextView: TextView
        get() = mViewBinding.protocol

    override val mViewModel: VipViewModel
        get() = viewModelLazy

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun addItemDecoration(vipGoodRecyclerView: RecyclerView) {
        // Three columns, with a 2 dp gap converted to pixels through DensityUtil for the current
        // context.
        vipGoodRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, DensityUtil.dpToPx(requireContext(), 2), false)
        )
    }

    override fun getRecheckVipColor(): Int {
        return requireContext().getColor(R.color.color_35b1ec)
    }

    override fun getVipProtocolColor(): Int {
        return requireContext().getColor(R.color.color_35b1ec)
    }

    override fun loadGoodListFinish(success: Boolean) {
        super.loadGoodListFinish(success)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtil.makeTranslucent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())

        bindingLazy.lifecycleOwner = viewLifecycleOwner
        bindingLazy.onClickListener = this
        bindingLazy.viewModel = viewModelProxyLazy
    }
}
