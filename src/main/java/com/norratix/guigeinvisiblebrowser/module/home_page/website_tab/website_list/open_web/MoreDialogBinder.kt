/*
 * Fills in the more-options dialog once its binding exists. It picks the incognito toggle label
 * from MyApplication.isLoading, then gives each of the eight menu views its own click listener.
 * Each listener gets the fragment and the plain Dialog, the CommonBindDialog wrapper, or both.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.app.Dialog

import com.welsalia.common.module.policy.CloseClickListenerHolder
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.databinding.DialogMoreLayoutBinding
import com.norratix.guigeinvisiblebrowser.data.adapter.DialogDismissListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HomeDialogClickListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HomeDialogOptionClickListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageMenuClickListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageOptionClickListener
import com.rainy.dialog.CommonBindDialog
import ui.listener.EngineChoiceListener

class MoreDialogBinder(
    private val fragment: OpenWebFragment,
    private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>
) : (DialogMoreLayoutBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogMoreLayoutBinding, dialog: Dialog) {
        // The label is read once per bind: false shows 开启无痕模式 (enable) and true shows 退出无痕模式
        // (exit). A later change to isLoading does not update a dialog that is already open.
        // isLoading must hold a value, since the !! throws on null.
        binding.dialogTv3.text = if (!MyApplication.isLoading.value!!) {
            "开启无痕模式"
        } else {
            "退出无痕模式"
        }
        binding.dialogTv1.setOnClickListener(HomePageMenuClickListener(1, fragment, dialog))
        binding.dialogTv2.setOnClickListener(HomePageOptionClickListener(1, fragment, dialog))
        binding.dialogTv3.setOnClickListener(HomeDialogClickListener(fragment, bindDialog))
        binding.dialogTv4.setOnClickListener(DialogDismissListener(dialog, 1))
        binding.dialogTv5.setOnClickListener(EngineChoiceListener(1, fragment, bindDialog, dialog))
        binding.dialogTv6.setOnClickListener(MultiClickListener(0, fragment, bindDialog, dialog))
        binding.dialogTv7.setOnClickListener(HomeDialogOptionClickListener(fragment, dialog))
        binding.dialogTv8.setOnClickListener(CloseClickListenerHolder(dialog, fragment, bindDialog))
    }
}
