/*
 * One click listener chooses its action by kind and casts target to the type that kind expects.
 * Kind 0 passes the entered password to the next fragment. Kind 2 dismisses a dialog and records
 * the click with analytics, and kind 3 resets the shared log data before reloading. The remaining
 * kinds delegate to static back handlers, and any value other than 0 to 6 falls through to
 * DetailSeekBar.
 */
package com.welsalia.teenager.module.setpwd

import android.app.Dialog
import android.view.View

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment
import com.valtevio.chatrecordbackupassistant.repository.LogInfoRepository
import com.valtevio.chatrecordbackupassistant.ui.activity.LogInfoActivity

import io.legado.app.base.BaseDialogFragment
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.widget.DetailSeekBar

/**
 * Because target is untyped, a mismatched kind and target throws ClassCastException at click time,
 * not at construction.
 */
class OnClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as AhzyTeenagerSetPwdFragment
                val pwd = fragment.mViewBinding.verifyCode.text.toString()
                val launcher = FragmentLauncher.with(fragment)
                launcher.put("pwd", pwd)
                // The text is stored under "pwd" before start. The setup screen only enables this
                // click at four characters.
                launcher.start(AhzyTeenagerConfirmPwdFragment::class.java, null)
            }
            1 -> CalenderFragment.onBackClick(target as CalenderFragment, v)
            2 -> {
                (target as Dialog?)?.dismiss()
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> (target as LogInfoActivity).apply {
                // The share text and record list are emptied before initData, so the reload starts
                // from empty state.
                LogInfoRepository.textToShare = ""
                LogInfoRepository.recordList.clear()
                viewModel.initData()
            }
            // Kinds 1 and 4 to 6 pass the view to a static handler on the target's own class.
            4 -> BaseDialogFragment.onBackPressed(target as BaseDialogFragment, v)
            5 -> ReadMenu.onBackClick(target as ReadMenu, v)
            6 -> TxtTocRuleDialog.onBackClick(target as TxtTocRuleDialog, v)
            else -> DetailSeekBar.onBackClick(target as DetailSeekBar, v)
        }
    }
}
