/*
 * Renders a link in a given colour or the theme colour without underline, and on tap it logs the
 * title and opens url in WebPageFragment, choosing remote or local loading by the url's prefix.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.common.common.ClickEventTracker
import com.welsalia.common.module.web.WebPageFragment

class UrlLinkSpan(
    private val context: Context,
    private val color: Int?,
    private val title: String,
    private val url: String
) : ClickableSpan() {
    override fun onClick(v: View) {
        ClickEventTracker.track(v, title)
        // The prefix test is case-sensitive, so only lowercase http, https or file schemes go to
        // openWeb; anything else, such as a bare path, goes to openLocal.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            WebPageFragment.openWeb(context, url, title, false, null, true, true)
        } else {
            WebPageFragment.openLocal(context, url, title, false, null, true, true)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        try {
            // An explicit color wins; only a null color falls back to the theme's colorPrimary, or
            // to green if that attribute is unresolved.
            if (color != null) {
                ds.color = color
            } else {
                val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
                val c = a.getColor(0, Color.GREEN)
                a.recycle()
                ds.color = c
            }
            ds.isUnderlineText = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
