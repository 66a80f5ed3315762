/*
 * Dispatches a click to one of several handlers, using three untyped slots whose meaning depends
 * on kind. Each branch casts the slots to the types it expects, so the objects given at
 * construction must match that branch or the click throws ClassCastException. The two typed
 * constructors fix kind 2 and kind 3, and the four-argument one accepts any kind. Branches 0 to 3
 * close a dialog and then report the click to ThinkingDataAutoTrackHelper, while the other two
 * branches only forward to an adapter method.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.norratix.guigeinvisiblebrowser.databinding.DialogEngineLayoutBinding
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment
import com.norratix.guigeinvisiblebrowser.util.ActionWrapper
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.ItemReadStyleBinding
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.read.config.ReadStyleDialog
import prefs.PreferenceUtils
import toast.ToastUtil

// Shared click listener; `kind` selects which handler runs.
class MultiClickListener : View.OnClickListener {
    /**
     * Values 0 to 4 each have a branch, and any other value runs the else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(third:Dialog?,first:VideoDetailItemFragment?,second:CommonBindDialog<*>?) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(third:Dialog?,second:CommonBindDialog<*>?,first:Function0<*>?) {
        kind = 3
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Nothing is checked here; wrong slot types only fail when the view is clicked.
     */
    constructor(kind:Int,first:Any?,second:Any?,third:Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0: first is the OpenWebFragment to refresh, second serves as the toast
                // context, and third is an optional dialog that is cancelled afterwards.
                val openWebFragment = first as OpenWebFragment
                val activity = second as CommonBindDialog<*>
                val dialog = third as Dialog?
                openWebFragment.onClickRefresh()
                ToastUtil.showToast(activity, "已刷新")
                dialog?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val dialogEngineLayoutBinding = first as DialogEngineLayoutBinding
                val activity = second as CommonBindDialog<*>
                val dialog = third as Dialog?
                dialogEngineLayoutBinding.setType(3)
                PreferenceUtils.putInt(activity, "engine", 3)
                ToastUtil.showToast(activity, "搜索引擎已切换为360")
                dialog?.dismiss()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val videoDetailItemFragment = first as VideoDetailItemFragment
                val dialog = third as Dialog?
                val activity = second as CommonBindDialog<*>
                // When the detail data or its url is null, nothing is shared, but both dialogs are
                // still cancelled.
                videoDetailItemFragment.mViewModel.detailData.value?.url?.let { url ->
                    videoDetailItemFragment.mViewModel.shareLink(
                        videoDetailItemFragment.requireActivity(),
                        url,
                        "com.tencent.mobileqq"
                    )
                }
                dialog?.cancel()
                // Closes the bind dialog's own dialog as well as the one passed in third.
                activity.getDialog()?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                val dialog = third as Dialog?
                val activity = second as CommonBindDialog<*>
                val function02 = first as Function0<*>
                // The passed dialog is dismissed before the wrapped action runs through
                // DialogHelper.
                dialog?.dismiss()
                DialogHelper.runAction(activity, ActionWrapper(function02))
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                // Kind 4 forwards the adapter, holder, activity and view without reporting the
                // click.
                ReadRecordActivity.RecordAdapter.b(
                    first as ReadRecordActivity.RecordAdapter,
                    second as ItemViewHolder,
                    third as ReadRecordActivity,
                    v
                )
            }
            else -> {
                ReadStyleDialog.StyleAdapter.b(
                    first as ItemReadStyleBinding,
                    second as ReadStyleDialog,
                    third as ItemViewHolder,
                    v
                )
            }
        }
    }
}
