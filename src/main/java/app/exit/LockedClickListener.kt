/*
 * Routes a click by the kind code given at construction. Kind 0 treats target as the locked
 * activity and opens the password fragment. Every other kind hands target and view to the page-key
 * dialog handler.
 */
package app.exit

import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import io.legado.app.databinding.DialogPageKeyBinding
import io.legado.app.ui.book.read.config.PageKeyDialog

/**
 * 通用点击监听容器
 */
class LockedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target of the wrong type throws ClassCastException here, so the caller must
                // pair kind 0 with the locked activity.
                val activity = target as AhzyTeenagerLockedActivity
                val launcher = FragmentLauncher.Companion.with(activity)
                // Type 5 goes to the password screen as its "type" argument.
                launcher.putInt("type", 5)
                launcher.startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, null)
            }
            else -> PageKeyDialog.onViewClicked(target as DialogPageKeyBinding, view)
        }
    }
}
