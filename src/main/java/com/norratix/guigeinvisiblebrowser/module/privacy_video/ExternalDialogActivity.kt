package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.os.Bundle
import android.view.View
import com.norratix.guigeinvisiblebrowser.databinding.FragmentExternalDialogBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The page with the guide to opening a vault file in another app; its close and open buttons leave it. */
class ExternalDialogActivity : MYBaseFragment<FragmentExternalDialogBinding, ExternalDialogViewModel>() {

    override val mViewModel: ExternalDialogViewModel by viewModel()

    override fun isSupportToolbar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }
}
