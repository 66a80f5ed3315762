/*
 * Dispatches a View click by the type code fixed at construction, casting target to the class that
 * branch needs. Types 0, 3 and 4 act directly and then report the click to ThinkingData: going
 * back from an activity, dismissing a dialog, or turning a setting off and refreshing. Type 2
 * triggers the fragment's toolbar back handling. Types 1 and 5 to 7 hand target and view to
 * another class's method. Any code other than 0 to 7 reaches the last branch.
 */
package app.click

import android.content.Context
import android.view.View
import app.settings.SettingsHelper
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.common.common.ClickEventTracker
import com.welsalia.common.module.base2.AhzyActivity2
import com.welsalia.common.widget.AhzyAuditAdView
import com.welsalia.teenager.module.setpwd.AhzyTeenagerInputPwdCommonFragment
import com.norratix.guigeinvisiblebrowser.module.video.VideoDialogCallbacks
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity

class ViewClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * Branch 1 casts to a function type whose return type cannot be checked at run time, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as AhzyActivity2
                ClickEventTracker.track(view, "返回")
                activity.onBackPressed()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> AhzyAuditAdView.handleClick(target as () -> Unit, view)
            2 -> {
                val fragment = target as AhzyTeenagerInputPwdCommonFragment
                fragment.onToolbarBackPress()
            }
            3 -> {
                val dialog = target as CommonBindDialog<*>
                DialogHelper.dismiss(dialog, VideoDialogCallbacks.dismissAction)
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            4 -> {
                val context = target as Context
                // The setting is switched off before refresh is called, both with the same
                // context.
                SettingsHelper.setEnabled(context, false)
                SettingsHelper.refresh(context)
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> SearchMenu.f(target as SearchMenu, view)
            6 -> ReadStyleDialog.q(target as ReadStyleDialog, view)
            7 -> TipConfigDialog.n(target as TipConfigDialog, view)
            else -> SearchContentActivity.v(target as SearchContentActivity, view)
        }
    }
}
