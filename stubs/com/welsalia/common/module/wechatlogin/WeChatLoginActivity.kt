package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsalia.base.util.FragmentLauncher

/**
 * Stand-in for the sign-in screen (the sign-in service is not part of this build): it says so and
 * closes with RESULT_CANCELED, so every sign-in ends as "not signed in".
 */
class WeChatLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "登录服务不可用"
            gravity = Gravity.CENTER
        })
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        fun start(fragment: Fragment) {
            FragmentLauncher.from(fragment).startActivity(WeChatLoginActivity::class.java, null)
        }
    }
}
