/*
 * Extends TabLayout with stored style settings. The colour setters pass both colours on together.
 * styleTabs reapplies every tab's text size whenever a tab is added, selected or unselected, or a
 * size changes.
 */
package com.norratix.guigeinvisiblebrowser.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip of the book screen on Material's TabLayout: an indicator drawable, normal and selected
 * text colours, a text size for normal tabs and one for the selected tab, fixed or scrolling tabs.
 */
class CustomTabSegment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    enum class ScrollMode { Scroll, Fixed }

    /**
     * Both colours are kept, so setting one leaves the other unchanged in setTabTextColors.
     */
    private var normalColor = Color.GRAY
    private var selectedColor = Color.BLACK
    /**
     * Sizes are in sp and both start at 14, so selection changes no size until a setter is called.
     */
    private var textSize = 14
    private var selectTextSize = 14

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            // Both the new and the old tab change, so all tabs are restyled, not only the one
            // passed in.
            override fun onTabSelected(tab: Tab) = styleTabs()
            override fun onTabUnselected(tab: Tab) = styleTabs()
            override fun onTabReselected(tab: Tab) {}
        })
    }

    fun setIndicatorDrawable(drawable: Drawable?) {
        setSelectedTabIndicator(drawable)
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        setTabTextColors(normalColor, selectedColor)
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        setTabTextColors(normalColor, selectedColor)
    }

    fun setTabTextSize(sp: Int) {
        textSize = sp
        styleTabs()
    }

    fun setTabSelectTextSize(sp: Int) {
        selectTextSize = sp
        styleTabs()
    }

    fun setScrollMode(mode: ScrollMode) {
        // Scroll, and any mode other than Fixed, gives MODE_SCROLLABLE.
        tabMode = if (mode == ScrollMode.Fixed) MODE_FIXED else MODE_SCROLLABLE
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // A new tab's text gets the current sizes right away.
        styleTabs()
    }

    private fun styleTabs() {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            // With textSize 14 and selectTextSize 18, the selected tab shows 18 sp and the rest
            // show 14 sp.
            val size = if (tab.isSelected) selectTextSize else textSize
            // Every TextView child of the tab view is sized, not only the first.
            for (c in 0 until tab.view.childCount) {
                (tab.view.getChildAt(c) as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
            }
        }
    }
}
