/*
 * Handles tab selection on MainActivity. It switches vpMain to the chosen page with smooth
 * scrolling off, then calls DialogHelper.show with a callback that does nothing. Reselecting a tab
 * has no effect.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import com.lbj.licommon.help.DialogHelper
import listener.TabSelectListener

class MainTabSelectListener(private val mainActivity: MainActivity) :
    TabSelectListener {

    override fun onTabSelected(position: Int) {
        mainActivity.mViewBinding.vpMain.setCurrentItem(position, false)
        DialogHelper.show(mainActivity, NoOpAction)
    }

    override fun onTabReselected() {
    }
}
