package com.drake.brv

import android.app.Dialog
import android.view.View
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment

/**
 * The app's click listener for two dialog buttons, chosen by kind: 1 hands the dialog to the
 * confirm action, 2 shares the open page to WeChat and closes the share sheet and its menu.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) :
    View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (first as (Dialog) -> Unit).invoke(second as Dialog)
            2 -> {
                val fragment = first as OpenWebFragment
                fragment.mViewModel.shareLink(
                    fragment.requireActivity(),
                    fragment.mViewModel.searchHistory.url.orEmpty(),
                    "com.tencent.mm"
                )
                (second as Dialog?)?.cancel()
                (third as Dialog?)?.cancel()
            }
        }
    }
}
