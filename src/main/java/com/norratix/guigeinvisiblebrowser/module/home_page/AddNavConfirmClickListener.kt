/*
 * Saves a navigation entry typed into the add-navigation dialog, then has Repository and the
 * fragment refresh and closes the dialog. The click is tracked whether or not anything was saved.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.data.Repository
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.databinding.DialogAddNavLayoutBinding
import java.util.Date

class AddNavConfirmClickListener(
    val binding: DialogAddNavLayoutBinding,
    val fragment: HomePageFragment,
    val dialog: Dialog?,
) : View.OnClickListener {

    // Saves a new navigation entry only when both name and url were entered
    override fun onClick(v: View?) {
        // isNotEmpty lets whitespace through, so a name of " " still counts as entered. On empty
        // input nothing is saved and the dialog stays open.
        if (binding.dialogEtName.text.toString().isNotEmpty() && binding.dialogEtUrl.text.toString().isNotEmpty()) {
            // The color comes from the fragment's view model, and the time comes from Date().time
            // in epoch milliseconds.
            Nav(
                    fragment.mViewModel.getRandomColor(),
                    -2,
                    "",
                    binding.dialogEtName.text.toString(),
                    binding.dialogEtUrl.text.toString(),
                    Date().time,
                    true
                )
                .save()
            Repository.updateNavList()
            fragment.updata()
            dialog?.cancel()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
