/*
 * Routes clicks by an integer type, and each branch casts first and second to its own types. Type
 * 0 shows a toast and cancels a dialog. Type 1 toggles MyApplication.isLoading, showing a dialog
 * built from BindDialogConfigurer only when it switches the flag on. Higher types forward the view
 * to static methods on BgTextConfigDialog or TipConfigDialog. Only types 0 and 1 send the click to
 * ThinkingData.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.BindDialogConfigurer
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import toast.ToastUtil

/**
 * Click listener whose behaviour is selected by [type]; [first] and [second] hold the objects it acts on.
 */
class HomeDialogClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    /**
     * The arguments are swapped on storage: the dialog becomes first and the fragment second,
     * which matches the casts in branch 1.
     */
    constructor(fragment: OpenWebFragment, dialog: CommonBindDialog<*>) : this(1, dialog, fragment)

    override fun onClick(v: View?) {
        // The casts are unchecked, so a type paired with the wrong objects throws
        // ClassCastException when the view is clicked.
        when (type) {
            0 -> {
                val bindDialog = first as CommonBindDialog<*>
                val dialog = second as Dialog?
                ToastUtil.showToast(bindDialog, "首页无法收藏")
                if (dialog != null) {
                    dialog.cancel()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                val fragment = second as OpenWebFragment
                val bindDialog = first as CommonBindDialog<*>
                val tracelessMode = MyApplication.isLoading
                // value!! throws if the flag holds null. If it is false, the mode turns on and the
                // dialog opens on the fragment. If it is true, the mode turns off with a toast.
                if (!tracelessMode.value!!) {
                    tracelessMode.value = true
                    DialogFactory.bindDialog(BindDialogConfigurer.instance).show(fragment)
                } else {
                    ToastUtil.showToast(bindDialog, "已关闭无痕模式")
                    tracelessMode.value = false
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            2 -> {
                BgTextConfigDialog.n(
                    (first as ReadBookConfig.Config),
                    (second as BgTextConfigDialog),
                    v
                )
            }

            else -> {
                TipConfigDialog.t(
                    (first as TipConfigDialog),
                    (second as DialogTipConfigBinding),
                    v
                )
            }
        }
    }
}
