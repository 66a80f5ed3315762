/*
 * Supplies the tab holder with one fixed three-tab layout, with no channel or audit checks. The
 * fragment classes, labels and icons are parallel arrays read by position, so entry i of each
 * describes tab i, and all four arrays must keep length three.
 */
package com.norratix.guigeinvisiblebrowser.module.tab

import android.content.Context
import androidx.fragment.app.FragmentManager
import base.CloseClickListenerHolder
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment
import com.norratix.guigeinvisiblebrowser.module.mine.MineFragment

class TabBuildAppNotOnline(
    tabHost: StableFragmentTabHost,
    fragmentManager: FragmentManager,
    context: Context,
    initTabIndex: Int = 0
) : CloseClickListenerHolder(tabHost, fragmentManager, context, initTabIndex) {

    override val layContentId = R.id.lay_content

    override val tabSelectColor = context.getColor(R.color.colorPrimaryDark)
    /**
     * HomePageFragment appears at both index 0 and index 1, paired with the home and dance labels
     * in tabTexts.
     */
    override val fragments = arrayOf(
        HomePageFragment::class.java,
        HomePageFragment::class.java,
        MineFragment::class.java
    )
    override val tabTexts = arrayOf(R.string.home_page, R.string.dance, R.string.mine)
    override val tabIcons = arrayOf(
        R.drawable.home_page_non,
        R.drawable.like_non,
        R.drawable.correlation_non
    )
    override val tabSelectIcons = arrayOf(
        R.drawable.home_page_check, 
        R.drawable.like_check, 
        R.drawable.correlation_check
    )
    /**
     * Answers true unconditionally, the same as TabBuild.
     */
    override fun isNeedKeepTabFragmentWhenLeave(): Boolean {
        return true
    }
}
