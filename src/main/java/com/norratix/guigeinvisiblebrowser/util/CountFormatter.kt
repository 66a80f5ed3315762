package com.norratix.guigeinvisiblebrowser.util

import android.text.TextUtils

/**
 * Text helpers of the video screens: a count as its decimal text, and whether a text is empty.
 */
object CountFormatter {

    @JvmStatic
    fun format(count: Int): String = count.toString()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
