/*
 * Builds the account page as one padded TextView from the user that AhzyUserHelper returns, read
 * once when the view is created.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.AhzyUserHelper

/**
 * Account page of the signed-in user: the account name and how it signs in.
 */
class AccountSettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val user = AhzyUserHelper.getUser(inflater.context)
        return TextView(inflater.context).apply {
            // Converts 16 dp to pixels; at density 3.0 this gives 48 px, and toInt drops any
            // fraction.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // No user gives "未登录"; a null name or sign-in channel shows as an empty value after
            // its label rather than as "null".
            text = if (user == null) "未登录" else "账号：${user.username.orEmpty()}\n登录方式：${user.loginType?.value.orEmpty()}"
        }
    }
}
