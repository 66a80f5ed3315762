/*
 * Renders a policy link in the theme's primary colour without underline, and when tapped it logs
 * the click and opens the matching policy page through WebPageFragment.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.hutool.core.date.j_2
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.common.ClickEventTracker
import com.welsalia.common.module.web.WebPageFragment

class PolicySpan(
    private val context: Context,
    private val urlType: Int,
    private val title: String
) : ClickableSpan() {
    override fun onClick(v: View) {
        ClickEventTracker.track(v, title)
        // Only the privacy link (urlType 1) on the vivo channel installs PolicyWebCallback; other
        // cases leave WebPageFragment.callback as it is.
        if (urlType == 1 && AhzyUserHelper.getChannel(context) == "vivo") {
            WebPageFragment.callback = PolicyWebCallback()
        }
        // urlType 0 selects j_2.j, and every other value, including 1, selects j_2.i.
        WebPageFragment.openWeb(context, if (urlType == 0) j_2.j else j_2.i, title, false, null, true, true)
    }

    override fun updateDrawState(ds: TextPaint) {
        try {
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
            // Green is used when the theme does not resolve colorPrimary, and any exception is
            // printed while the paint is left unchanged.
            val color = a.getColor(0, Color.GREEN)
            a.recycle()
            ds.color = color
            ds.isUnderlineText = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
