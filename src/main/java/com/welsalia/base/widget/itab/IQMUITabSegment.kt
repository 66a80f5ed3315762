package com.welsalia.base.widget.itab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip of the maker's widget library, on the material TabLayout: a drawable indicator and a
 * fixed or scrolling row of tabs.
 */
class IQMUITabSegment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    enum class ScrollMode { Scroll, Fixed }

    fun setIndicatorDrawable(drawable: Drawable?) {
        setSelectedTabIndicator(drawable)
    }

    fun setScrollMode(mode: ScrollMode) {
        tabMode = if (mode == ScrollMode.Fixed) MODE_FIXED else MODE_SCROLLABLE
    }
}
