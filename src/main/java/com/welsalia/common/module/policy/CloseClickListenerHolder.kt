/*
 * Dispatches a view click to one of four actions chosen by kind, with each branch casting first,
 * second and third to the types it expects. Kind 0 declines the privacy prompt, kind 1 asks for
 * exit confirmation from OpenWebFragment, kind 2 copies a video link, and any other kind forwards
 * to FilePickerDialog.FileAdapter.b. The secondary constructors fix kinds 1 and 2 and their
 * argument order. Kind 0 and the file-picker case use the primary constructor, so callers must
 * pass objects that match the kind, or the casts throw ClassCastException on click.
 */
package com.welsalia.common.module.policy

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.common.common.ClickEventTracker
import com.welsalia.common.common.UmengHelper
import com.norratix.guigeinvisiblebrowser.data.adapter.showHintDialog
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.ExitAppAction
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.ui.file.FilePickerDialog
import toast.ToastUtil

// kind selects which click action runs; the other fields hold its targets
class CloseClickListenerHolder(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {

    /**
     * Reorders the arguments so the fragment lands in first and the plain dialog in second, which
     * are the slots branch 1 reads.
     */
    constructor(dialog: Dialog?, fragment: OpenWebFragment, bindDialog: CommonBindDialog<*>) :
            this(1, fragment, dialog, bindDialog)

    constructor(dialog: Dialog?, fragment: VideoDetailItemFragment, bindDialog: CommonBindDialog<*>) :
            this(2, fragment, dialog, bindDialog)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = first as FragmentActivity
                val dialog = second as Dialog?
                val function = third as (() -> Unit)?
                UmengHelper.onEvent(activity, "首次启动协议", "不同意", null)
                ClickEventTracker.track(view, "不同意隐私政策")
                dialog?.dismiss()
                // Without a decline callback the activity itself is finished, so declining closes
                // the screen.
                if (function != null) {
                    function()
                } else {
                    activity.finish()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val dialog = second as Dialog?
                val fragment = first as OpenWebFragment
                val bindDialog = third as CommonBindDialog<*>
                // The current dialog is cancelled before the confirmation is shown, so the
                // confirmation replaces it, and bindDialog is handed to ExitAppAction for the
                // confirm step.
                dialog?.cancel()
                val activity = fragment.requireActivity()
                showHintDialog(activity, " ", "确认退出吗?", ExitAppAction(bindDialog))
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val fragment = first as VideoDetailItemFragment
                val bindDialog = third as CommonBindDialog<*>
                val dialog = second as Dialog?
                val value: VideoBean? = fragment.mViewModel.detailData.value
                // The link is copied only when both the detail data and its url are non-null, but
                // the toast below is shown either way.
                if (value != null) {
                    val url = value.url
                    if (url != null) {
                        ClipboardUtil.copy(bindDialog.requireContext(), url)
                    }
                }
                ToastUtil.show(bindDialog, "已复制链接地址")
                dialog?.cancel()
                // Both the passed dialog and the dialog owned by bindDialog are cancelled, so no
                // layer stays open after copying.
                bindDialog.dialog?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> FilePickerDialog.FileAdapter.b(
                first as FilePickerDialog.FileAdapter,
                second as ItemViewHolder,
                third as FilePickerDialog,
                view
            )
        }
    }
}
