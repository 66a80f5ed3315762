/*
 * Dispatches a click by the kind code, casting source, target and extra differently in each
 * branch. Kinds 0, 3 and the fallback forward to static click handlers of an adapter, the icon
 * preference dialog or the file activity. Kind 1 sets the search engine choice to 1 and dismisses
 * the dialog. Kind 2 cancels the backup activity's countdown, dismisses the dialog and runs a
 * dismiss action on the bind dialog.
 */
package ui.listener

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.norratix.guigeinvisiblebrowser.databinding.DialogEngineLayoutBinding
import com.valtevio.chatrecordbackupassistant.ui.activity.BackupActivity
import com.valtevio.chatrecordbackupassistant.ui.activity.BackupDismissAction
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.ui.file.FileManageActivity
import prefs.PreferenceUtils
import toast.ToastUtil

/**
 * 通用点击监听容器
 */
class DialogActionListener(private val kind: Int, private val source: Any, private val target: Any?, private val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Here extra is the view holder and target passes through untyped. In kind 3 and the
            // fallback, target is the holder instead.
            0 -> BaseAdapter.onItemClick(source as BaseAdapter<*>, extra as BaseViewHolder<*>, target, view)
            1 -> {
                val dialog = target as CommonBindDialog<*>
                (source as DialogEngineLayoutBinding).setType(1)
                // The binding type and the stored engine value are both 1, so the shown choice
                // matches the saved key.
                PreferenceUtils.putInt(dialog, "engine", 1)
                ToastUtil.showToast(dialog, "搜索引擎已切换为百度")
                (extra as Dialog?)?.dismiss()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val activity = source as BackupActivity
                val bindDialog = extra as CommonBindDialog<*>
                // The timer is cancelled before the dialog closes, and a null timer is skipped.
                activity.countDownTimer?.cancel()
                (target as Dialog?)?.dismiss()
                DialogHelper.runAction(bindDialog, BackupDismissAction(activity))
            }
            3 -> IconListPreference.IconDialog.Adapter.onItemViewClicked(source as IconListPreference.IconDialog.Adapter, target as ItemViewHolder, extra as IconListPreference.IconDialog, view)
            else -> FileManageActivity.PathAdapter.onItemViewClicked(source as FileManageActivity, target as ItemViewHolder, extra as FileManageActivity.PathAdapter, view)
        }
    }
}
