/*
 * Restyles TabLayout tabs whose custom view holds a TextView with id android.R.id.text1: the
 * selected tab gets 16sp bold text, and an unselected tab returns to 14sp regular. The null-safe
 * calls skip tabs that lack a custom view or that TextView.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.graphics.Typeface
import android.widget.TextView
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.google.android.material.tabs.TabLayout

internal class TabSelectedListener : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val txtView = tab?.customView?.findViewById<TextView>(android.R.id.text1)
        txtView?.isSelected = true
        txtView?.textSize = 16F
        txtView?.typeface = Typeface.DEFAULT_BOLD
        // Selections are also reported to ThinkingData's auto-track helper; unselections are not.
        ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val txtView = tab?.customView?.findViewById<TextView>(android.R.id.text1)
        txtView?.isSelected = false
        txtView?.textSize = 14F
        txtView?.typeface = Typeface.DEFAULT
    }
}
