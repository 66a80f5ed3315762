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
        // Kind 0 opens password entry from the locked screen; any other value goes to
        // PageKeyDialog.
        when (kind) {
            0 -> {
                val activity = target as AhzyTeenagerLockedActivity
                val launcher = FragmentLauncher.Companion.with(activity)
                // Type 5 is passed both as an extra and as the second startFragment argument; keep
                // them equal.
                launcher.putExtra("type", 5)
                launcher.startFragment(AhzyTeenagerInputPwdCommonFragment::class.java, "5")
            }
            else -> PageKeyDialog.onViewClicked(target as DialogPageKeyBinding, view)
        }
    }
}
