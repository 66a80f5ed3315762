/*
 * Shows a calendar page whose layout is driven by data binding. onActivityCreated hands the
 * binding this fragment and its view model, and wires the back button to onClickBack. start opens
 * the page through FragmentLauncher with no arguments.
 */
package com.norratix.guigeinvisiblebrowser.module.calendar

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.databinding.FragmentCalenderBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.lbj.licommon.help.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalenderFragment : MYBaseFragment<FragmentCalenderBinding, CalenderViewModel>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        // Needed so that LiveData used in the layout expressions updates the views.
        mViewBinding.lifecycleOwner = this

        mToolBar?.setTitle("")

        mViewBinding.btnBack.setOnClickListener { onClickBack() }

        DialogHelper.show(this) {

        }
    }

    companion object {
        fun start(any: Any) {
            FragmentLauncher.create(any).startFragment(CalenderFragment::class.java, null)
        }

        /** The back button's click: the same as [onClickBack]. */
        fun onBackClick(fragment: CalenderFragment, view: View?) {
            fragment.onClickBack()
        }
    }

    /**
     * Koin's delegate resolves lazily, on first use in onActivityCreated.
     */
    override val mViewModel: CalenderViewModel by viewModel()
}
