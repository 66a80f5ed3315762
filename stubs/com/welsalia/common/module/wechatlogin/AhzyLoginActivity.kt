// Stand-in for the account module's login screen: no sign-in service is here, so it always answers "not logged in".
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class AhzyLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** Holds the login screen's result launcher for [owner]'s lifecycle; each start hands its own callback. */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
        private var launcher: ActivityResultLauncher<Intent>? = null
        private var onResult: ((Boolean) -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            launcher = registry.register("ahzy_login", owner, ActivityResultContracts.StartActivityForResult()) {
                onResult?.invoke(it.resultCode == Activity.RESULT_OK)
            }
        }

        fun launch(context: Context, from: Int, callback: (Boolean) -> Unit) {
            onResult = callback
            launcher?.launch(Intent(context, AhzyLoginActivity::class.java).putExtra(EXTRA_FROM, from))
        }
    }

    object a_2 {
        /** Opens the login screen; [onSuccess] runs when it reports a login, [onFail] otherwise. */
        @JvmStatic
        fun a(
            observer: LoginResultLauncherLifecycleObserver,
            activity: FragmentActivity,
            onFail: () -> Unit,
            onSuccess: () -> Unit,
            from: Int
        ) {
            observer.launch(activity, from) { if (it) onSuccess() else onFail() }
        }
    }

    companion object {
        const val EXTRA_FROM = "from"
    }
}
