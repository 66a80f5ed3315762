package com.welsalia.base.arch

import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity

/**
 * Click listener shared by several pages; kind selects the action and the type target is cast to.
 * Kind 2 is the teenager-mode intro's confirm button: it opens the set-password page.
 */
class BaseClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> FragmentLauncher.from(target as BaseFragment<*>)
                .startFragment(SET_PWD_PAGE, FragmentAttachActivity::class.java, null)
            else -> throw IllegalArgumentException("no click action of kind $kind")
        }
    }

    private companion object {
        /** The teenager module's set-password page, named as the fragment host takes it. */
        const val SET_PWD_PAGE = "com.welsalia.teenager.module.setpwd.AhzyTeenagerSetPwdFragment"
    }
}
