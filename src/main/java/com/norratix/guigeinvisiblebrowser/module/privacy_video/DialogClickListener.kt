/*
 * Routes a click to one of several targets chosen by an integer type. Type 0 clears the content
 * field of a DialogHintLayout3Binding and records the click with ThinkingDataAutoTrackHelper.
 * Types 1 to 4 hand the target and view to a static method on the matching class, and any other
 * type goes to SmoothCheckBox.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.view.View

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3Binding

import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.book.toc.ChapterListFragment
import io.legado.app.ui.widget.checkbox.SmoothCheckBox

/**
 * The target must be the class that the type expects, because a mismatch throws ClassCastException
 * only when the click happens, not at construction.
 */
class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as DialogHintLayout3Binding).content.setText("")
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> ClickActionConfigDialog.n(target as ClickActionConfigDialog, v)
            2 -> ReadAloudDialog.g(target as ReadAloudDialog, v)
            3 -> TipConfigDialog.r(target as TipConfigDialog, v)
            4 -> ChapterListFragment.j(target as ChapterListFragment, v)
            else -> SmoothCheckBox.d(target as SmoothCheckBox, v)
        }
    }

}
