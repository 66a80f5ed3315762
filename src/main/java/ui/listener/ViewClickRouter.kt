/*
 * Routes a click to one of ten branches chosen by kind, casting the single target to the type that
 * branch expects. Kinds 0, 3, 5 to 8 and the fallback delegate to static view-click handlers. Kind
 * 1 runs the list fragment's toolbar back press, kind 2 turns on teenager mode with the entered
 * password, and kind 4 sets and applies an app config flag. Any kind above 8 or below 0 goes to
 * the search-content activity.
 */
package ui.listener

import android.content.Context
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.base.AhzyListFragment
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentConfirmPwdBinding
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import com.welsalia.teenager.module.setpwd.AhzyTeenagerConfirmPwdFragment
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment
import config.AppConfig
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity

/**
 * 通用点击监听容器
 */
class ViewClickRouter(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> BaseAdapter.onAdapterViewClick(target as BaseAdapter<*>, view)
            1 -> {
                (target as AhzyListFragment<*, *, *>).onToolbarBackPress()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val fragment = target as AhzyTeenagerConfirmPwdFragment
                // The password comes from the confirm binding's verifyCode field. If mViewBinding
                // is some other binding type, this cast throws.
                val pwd = (fragment.mViewBinding as AhzyTeenagerFragmentConfirmPwdBinding).verifyCode.text.toString()
                // The time limit is read only after updateState(), so the check below sees
                // whatever that call leaves.
                TeenagerModeManager.openStatus.postValue(true)
                TeenagerModeManager.password = pwd
                TeenagerModeManager.updateState()
                // The opened page is only shown while the stored limit is at most 3600
                if (TeenagerModeManager.timeLimit <= 3600L) {
                    FragmentLauncher.Companion.with(fragment).startFragment(AhzyTeenagerOpenedFragment::class.java, null)
                }
            }
            3 -> VideoDetailItemFragment.onViewClicked(target as VideoDetailItemFragment, view)
            4 -> {
                val context = target as Context
                // The flag is set before apply(context) runs, so apply sees the true value.
                AppConfig.setFlag(context, true)
                AppConfig.apply(context)
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> ImportBookActivity.onViewClicked(target as ImportBookActivity, view)
            6 -> ReadMenu.onViewClicked(target as ReadMenu, view)
            7 -> SearchMenu.onViewClicked(target as SearchMenu, view)
            8 -> ReadAloudDialog.onViewClicked(target as ReadAloudDialog, view)
            else -> SearchContentActivity.onViewClicked(target as SearchContentActivity, view)
        }
    }
}
