package com.welsalia.common.module.mine.httplog

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.module.main.TracelessDialogConfig
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import toast.ToastUtil

/**
 * Click listener shared by several dialog rows; kind selects the action and how first and second
 * are cast. Kind 3 is the "more" menu's incognito row: turning the mode on shows the incognito
 * notice over the menu, turning it off says so and closes the menu.
 */
class HttpLogDialogClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val bindDialog = first as CommonBindDialog<*>
                val dialog = second as Dialog
                val isLoading = MyApplication.isLoading
                if (!isLoading.value!!) {
                    isLoading.value = true
                    DialogFactory.bindDialog(TracelessDialogConfig(dialog)).show(bindDialog.activity)
                } else {
                    ToastUtil.showToast(bindDialog, "已关闭无痕模式")
                    isLoading.value = false
                    dialog.cancel()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> throw IllegalArgumentException("no click action of kind $kind")
        }
    }
}
