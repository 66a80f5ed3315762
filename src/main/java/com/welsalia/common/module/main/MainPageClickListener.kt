package com.welsalia.common.module.main

import android.view.View
import com.welsalia.base.arch.BaseFragment

/**
 * Click listener shared by several pages; kind selects the action and the type target is cast to.
 * Kind 1 is a page's own back button: it goes back as the toolbar's back does.
 */
class MainPageClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as BaseFragment<*>).onToolbarBackPress()
            else -> throw IllegalArgumentException("no click action of kind $kind")
        }
    }
}
