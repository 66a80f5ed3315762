package com.welsalia.common.module.main

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.common.ClickEventTracker

/**
 * Click of the privacy dialog's agree button (kind 1): closes the dialog and runs the callback.
 */
class ActionClickListener(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val dialog: Dialog?,
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            ClickEventTracker.track(view, "同意隐私政策")
            dialog?.dismiss()
            callback()
        }
    }
}
