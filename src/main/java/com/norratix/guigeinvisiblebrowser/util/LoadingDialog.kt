package com.norratix.guigeinvisiblebrowser.util

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A progress dialog with the message given under the argument "msg", shown with a side margin in
 * dp and the progress in percent after it; [setOutCancel] decides whether a tap outside closes it.
 */
class LoadingDialog : DialogFragment() {

    private var marginDp = 0
    private var outCancel = false
    private var messageView: TextView? = null

    fun setMargin(dp: Int): LoadingDialog = apply { marginDp = dp }

    fun setOutCancel(cancel: Boolean): LoadingDialog = apply { outCancel = cancel }

    fun show(manager: FragmentManager): LoadingDialog = apply { show(manager, "LoadingDialog") }

    /** Shows the message followed by the progress in percent. */
    fun setProgress(progress: Int) {
        messageView?.text = "${arguments?.getString("msg").orEmpty()} $progress%"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = arguments?.getString("msg") }.also { messageView = it })
        }
        return Dialog(context).apply {
            setContentView(content)
            setCanceledOnTouchOutside(outCancel)
        }
    }

    override fun onStart() {
        super.onStart()
        val margin = (marginDp * resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
