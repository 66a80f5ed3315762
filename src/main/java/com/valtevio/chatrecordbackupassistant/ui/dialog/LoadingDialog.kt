package com.valtevio.chatrecordbackupassistant.ui.dialog

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.ui.base.BaseDialog

/**
 * The spinner the screens show while their view model's placeholderData is true.
 */
class LoadingDialog(activity: ComponentActivity) : BaseDialog<ViewDataBinding, LoadingDialog>(activity) {

    override val layoutId: Int
        get() = R.layout.dialog_loading

    override fun initViews() {}

    override fun initData() {}

    override fun initListener() {}
}
