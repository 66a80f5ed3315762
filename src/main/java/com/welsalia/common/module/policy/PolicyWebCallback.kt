package com.welsalia.common.module.policy

import android.webkit.WebView
import com.welsalia.common.module.web.WebPageFragment

/**
 * Set on the privacy-policy page for the vivo channel: once the policy has loaded, the title bar
 * shows the policy document's own title.
 */
class PolicyWebCallback : WebPageFragment.Callback {
    override fun onPageFinished(fragment: WebPageFragment, view: WebView) {
        val title = view.title
        if (!title.isNullOrBlank()) fragment.toolbar?.title = title
    }
}
