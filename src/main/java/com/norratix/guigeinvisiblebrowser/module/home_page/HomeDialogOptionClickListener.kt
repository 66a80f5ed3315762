/*
 * A type-switched click listener over two untyped objects. Type 0 cancels up to two dialogs. Type
 * 1 shows a share dialog on an OpenWebFragment. Higher types forward the view to static methods on
 * ReadRecordActivity.RecordAdapter or ReadAloudDialog. Only types 0 and 1 report the click to
 * ThinkingData.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.ShareDialogConfigurer
import com.rainy.dialog.DialogFactory
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.read.config.ReadAloudDialog

/**
 * Click listener whose behaviour is selected by [type]; [first] and [second] hold the objects it acts on.
 */
class HomeDialogOptionClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    /**
     * The dialog is stored as first and the fragment as second, the reverse of the argument order.
     */
    constructor(fragment: OpenWebFragment, dialog: Dialog?) : this(1, dialog, fragment)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // TracelessDialogBindAction passes the bound dialog as first and the outer dialog
                // as second, so one click closes both. Either one may be null.
                val dialog = first as Dialog?
                val otherDialog = second as Dialog?
                if (dialog != null) {
                    dialog.cancel()
                }
                if (otherDialog != null) {
                    otherDialog.cancel()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                val fragment = second as OpenWebFragment
                val dialog = first as Dialog?
                DialogFactory.bindDialog(ShareDialogConfigurer(fragment, dialog)).show(fragment)
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }

            2 -> {
                ReadRecordActivity.RecordAdapter.c(
                    (first as ReadRecordActivity.RecordAdapter),
                    (second as ItemViewHolder),
                    v
                )
            }

            else -> {
                ReadAloudDialog.y(
                    (first as DialogReadAloudBinding),
                    (second as ReadAloudDialog),
                    v
                )
            }
        }
    }
}
