package com.valtevio.chatrecordbackupassistant.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.data.bean.GoodInfoWrap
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
        // The binding's viewModel slot holds the goods info, and the VIP view model is bound
        // separately.
        binding.viewModel = goodInfoWrap
        binding.vipViewModel = vipViewModel
        // A lifecycle owner is needed for LiveData fields in the bound models to update the
        // layout. Without it, bound values stay as they were first set.
        binding.lifecycleOwner = context
    }

    override fun initListener() {

    }
}
