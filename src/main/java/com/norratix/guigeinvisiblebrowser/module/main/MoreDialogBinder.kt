/*
 * Fills in the bottom menu dialog each time it is bound. Two labels, plus the fourth item's icon
 * and background, reflect the app-wide isLoading and isReady flags. Each of the eight entries gets
 * its own click listener that is given both the CommonBindDialog wrapper and the live Dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.main

import android.app.Dialog
import com.welsalia.common.module.mine.httplog.HttpLogClickListener
import com.welsalia.common.module.mine.httplog.HttpLogDialogClickListener
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.DialogMoreLayoutBinding
import com.norratix.guigeinvisiblebrowser.module.home_page.DialogClickHandler
import com.norratix.guigeinvisiblebrowser.module.home_page.CommonDialogClickListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HistoryRefreshClickListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageMenuClickListener
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageActionClickListener
import com.rainy.dialog.CommonBindDialog
import app.listener.SettingsClickListener

class MoreDialogBinder(private val bindDialog: CommonBindDialog<DialogMoreLayoutBinding>): (DialogMoreLayoutBinding, Dialog) -> Unit {
    override fun invoke(dialogBinding: DialogMoreLayoutBinding, dialog: Dialog) {
        dialogBinding.apply {
            // value!! requires isLoading to already hold a value when the menu opens. True shows
            // the exit incognito text; false shows the enable text.
            if (MyApplication.isLoading.value!!) {
                dialogTv3.text = "退出无痕模式"
            } else {
                dialogTv3.text = "开启无痕模式"
            }

            // isReady false offers night mode with june_yyms and more_log; isReady true offers day
            // mode with june_bzz and more_log_dr. This matches MainActivity's black background
            // when isReady is true.
            if (!MyApplication.isReady.value!!) {
                dialogTv4.text = "夜间模式"
                dialogIv4.setImageResource(R.drawable.june_yyms)
                dialogLayout.setBackgroundResource(R.drawable.more_log)
            } else {
                dialogTv4.text = "白天模式"
                dialogIv4.setImageResource(R.drawable.june_bzz)
                dialogLayout.setBackgroundResource(R.drawable.more_log_dr)

            }
        }
        // The integer each listener receives differs per entry (1, 3, 3, 2, none, 1, 2, 2). Each
        // bind creates new listeners that replace any earlier ones.
        dialogBinding.dialogTv1.setOnClickListener(DialogClickHandler(bindDialog, dialog, 1))
        dialogBinding.dialogTv2.setOnClickListener(HttpLogClickListener(3, bindDialog, dialog))
        dialogBinding.dialogTv3.setOnClickListener(HttpLogDialogClickListener(3, bindDialog, dialog))
        dialogBinding.dialogLl4.setOnClickListener(SettingsClickListener(2, bindDialog, dialog))
        dialogBinding.dialogTv5.setOnClickListener(CommonDialogClickListener(bindDialog, dialog))
        dialogBinding.dialogTv6.setOnClickListener(HistoryRefreshClickListener(bindDialog, dialog, 1))
        dialogBinding.dialogTv7.setOnClickListener(HomePageActionClickListener(2, bindDialog, dialog))
        dialogBinding.dialogTv8.setOnClickListener(HomePageMenuClickListener(2, bindDialog, dialog))
    }
}
