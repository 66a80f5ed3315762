/*
 * Flips the shared MyApplication.isLoading flag on each click. From false it sets true and passes
 * the menu dialog and fragment, wrapped in HomeDialogBindAction, through b.a and q. From true it
 * sets false, toasts that traceless mode is off and closes the menu. The click is tracked in both
 * cases.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.b
import toast.ToastUtil

class TracelessModeToggleClickListener(
    val fragment: HomePageFragment,
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
) : View.OnClickListener {

    // Turning the mode on shows a dialog; turning it off closes the menu directly
    override fun onClick(v: View?) {
        val fragment = fragment
        val bindDialog = bindDialog
        val isLoading = MyApplication.Companion.isLoading
        // A null flag value throws NullPointerException here, before anything changes.
        if (!isLoading.value!!) {
            isLoading.value = true
            val dialog = dialog
            b.a(HomeDialogBindAction(dialog, fragment)).q(fragment)
        } else {
            ToastUtil.showToast(bindDialog, "已关闭无痕模式")
            isLoading.value = false
            dialog?.cancel()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
