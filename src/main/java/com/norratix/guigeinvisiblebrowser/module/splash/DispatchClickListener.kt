/*
 * Routes a view click to one of several handlers chosen by an integer type, casting target to the
 * class that handler expects.
 */
package com.norratix.guigeinvisiblebrowser.module.splash

import android.view.View
import com.valtevio.chatrecordbackupassistant.ui.fragment.BackupHistoryFragment
import com.luck.lib.camerax.CustomCameraView
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.toc.ChapterListFragment

class DispatchClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A target that does not match its type throws ClassCastException. Any type other than 0
        // to 3, including negatives, falls to the ChapterListFragment branch.
        when (type) {
            0 -> GuideActivity.onNextClick(target as GuideActivity, view)
            1 -> (target as BackupHistoryFragment).mViewBinding.flTip.visibility = View.GONE
            // Forwards the click to the camera view's flash image; nothing happens if that view is
            // not found.
            2 -> (target as CustomCameraView).findViewById<View>(com.luck.lib.camerax.R.id.image_flash)?.performClick()
            3 -> ClickActionConfigDialog.handleClick(target as ClickActionConfigDialog, view)
            else -> ChapterListFragment.handleClick(target as ChapterListFragment, view)
        }
    }
}
