package com.welsalia.base.util

import androidx.fragment.app.Fragment

/**
 * Back navigation of a fragment page: pops the fragment's back stack, or closes its host activity
 * when nothing is left to pop or the caller asks for that.
 */
object FragmentHelper {

    fun goBack(finishActivity: Boolean, fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        if (!finishActivity && manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            fragment.activity?.finish()
        }
    }
}
