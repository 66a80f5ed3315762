/*
 * Offers a reduced VIP price for a single goods item. The wrapped goods info and the VipViewModel
 * are bound into the layout, with the host activity as lifecycle owner. The price line is built
 * from the formatted price and the item name. Take only closes the dialog, while give up closes it
 * and then calls the VipClickListener.
 */
package com.valtevio.chatrecordbackupassistant.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.DialogVipReducedBinding
import com.valtevio.chatrecordbackupassistant.ui.base.BaseDialog
import com.valtevio.chatrecordbackupassistant.ui.fragment.VipClickListener
import com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel

class VipReducedDialog(
    private val context: FragmentActivity,
    private val goodInfoWrap: GoodInfoWrap,
    private val vipViewModel: VipViewModel,
    private val onClickListener: VipClickListener
) : BaseDialog<DialogVipReducedBinding, VipReducedDialog?>(context) {

    override val layoutId: Int
        get() = R.layout.dialog_vip_reduced

    override fun initData() {

    }

    override fun initViews() {
        binding.setOnClickListener(this)
        binding.viewModel = goodInfoWrap
        binding.vipViewModel = vipViewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed, so bound values would not refresh.
        binding.lifecycleOwner = context
    }

    override fun initListener() {
        val info = goodInfoWrap.goodInfo
        // The offer string is filled with two arguments in order: the price formatted by
        // AhzyVipViewModel.formatPrice with true, then the goods name.
        binding.root.findViewById<TextView>(R.id.tv_reduced_price)?.text =
            context.getString(R.string.valtevio_reduced_offer, AhzyVipViewModel.formatPrice(info, true), info.name)
        binding.root.findViewById<View>(R.id.tv_reduced_take)?.setOnClickListener { dismiss() }
        // Closes first, then notifies the listener.
        binding.root.findViewById<View>(R.id.tv_reduced_give_up)?.setOnClickListener {
            dismiss()
            onClickListener()
        }
    }
}
