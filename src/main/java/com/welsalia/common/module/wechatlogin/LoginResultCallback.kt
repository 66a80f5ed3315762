package com.welsalia.common.module.wechatlogin

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Result of the sign-in screen, received by a helper fragment: the helper is removed, then
 * [onSuccess] runs for RESULT_OK and [onFail] (when given) for anything else.
 */
class LoginResultCallback(
    private val resultFragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val onSuccess: () -> Unit,
    private val onFail: (() -> Unit)?
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
        if (result.resultCode == Activity.RESULT_OK) onSuccess() else onFail?.invoke()
    }
}
