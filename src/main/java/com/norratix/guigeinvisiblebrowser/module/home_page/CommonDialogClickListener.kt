/*
 * Click listener for dialog buttons whose behaviour depends on which public constructor built it,
 * because the argument order sets the private kind. Kind 0 closes both the given dialog and the
 * dialog held by bindDialog. Any other kind shows a toast through bindDialog saying bookmarking is
 * not possible on the home page, then closes only the given dialog.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.rainy.dialog.CommonBindDialog
import toast.ToastUtil

class CommonDialogClickListener private constructor(
    val kind: Int,
    val bindDialog: CommonBindDialog<*>,
    val dialog: Dialog?,
) : View.OnClickListener {

    /**
     * Dialog first, then bindDialog, gives kind 0.
     */
    constructor(
        dialog: Dialog?,
        bindDialog: CommonBindDialog<*>,
    ) : this(0, bindDialog, dialog)

    /**
     * bindDialog first, then dialog, gives kind 1.
     */
    constructor(
        bindDialog: CommonBindDialog<*>,
        dialog: Dialog?,
    ) : this(1, bindDialog, dialog)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog?.cancel()
                bindDialog.dialog?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                ToastUtil.showToast(bindDialog, "首页无法收藏")
                dialog?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
