package com.welsalia.common.module.main

import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment

/**
 * Click listener shared by several pages; kind selects the action and the type target is cast to.
 * Kind 1 is a page's own back button: it goes back as the toolbar's back does; kind 3 is the back button of the
 * home page's incognito notice.
 */
class MainPageClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as BaseFragment<*>).onToolbarBackPress()
            3 -> (target as HomePageFragment).onClickDialogBack()
            else -> throw IllegalArgumentException("no click action of kind $kind")
        }
    }
}
