package com.welsalia.base.widget.itab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * The tab indicator: a short rounded bar in the accent colour, 3 dp high.
 */
class IndicatorDrawable(context: Context?) : GradientDrawable() {
    init {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        setColor(Color.parseColor("#FF3D7BF7"))
        cornerRadius = 2 * density
        setSize((16 * density).toInt(), (3 * density).toInt())
    }
}
