/*
 * Handles a click in the home page's more dialog. The private constructor means a type can only be
 * set through the two public constructors, so only types 0 and 1 exist. Both branches close the
 * optional dialog, then report the click to ThinkingData.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import toast.ToastUtil

/**
 * Type 0 reports that the home page cannot be shared; type 1 dismisses the dialog and runs the follow-up action.
 */
class HomeDialogActionListener private constructor(
    val type: Int,
    val dialog: Dialog?,
    val bindDialog: CommonBindDialog<*>
) : View.OnClickListener {

    /**
     * Argument order alone picks the type: (dialog, bindDialog) gives type 1.
     */
    constructor(dialog: Dialog?, bindDialog: CommonBindDialog<*>) : this(1, dialog, bindDialog)

    /**
     * (bindDialog, dialog) gives type 0, which is the order MoreDialogBindAction uses.
     */
    constructor(bindDialog: CommonBindDialog<*>, dialog: Dialog?) : this(0, dialog, bindDialog)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ToastUtil.showToast(bindDialog, "首页无法分享")
                if (dialog != null) {
                    // Type 0 calls cancel() rather than dismiss(), so any cancel listener on the
                    // dialog also runs.
                    dialog.cancel()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                if (dialog != null) {
                    dialog.dismiss()
                }
                DialogHelper.perform(bindDialog, EmptyUnitAction.emptyAction)
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
