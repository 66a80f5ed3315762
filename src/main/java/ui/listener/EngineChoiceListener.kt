/*
 * Handles engine and web dialog clicks, choosing behaviour by kind. Kind 0 forwards to the adapter
 * item handler. Kind 1 marks the fragment's search-history entry as collected, saves it, shows a
 * toast and cancels the dialog. Any other kind sets engine value 2 on the binding and in
 * preferences, then dismisses the dialog.
 */
package ui.listener

import android.app.Dialog
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.norratix.guigeinvisiblebrowser.databinding.DialogEngineLayoutBinding
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.rainy.dialog.CommonBindDialog
import prefs.PreferenceUtils
import toast.ToastUtil

/**
 * 通用点击监听容器
 */
class EngineChoiceListener(private val kind: Int, private val source: Any, private val target: Any?, private val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                BaseAdapter.onItemClick(source as BaseAdapter<*>, target as BaseViewHolder<*>, extra, view)
            }
            1 -> {
                val fragment = source as OpenWebFragment
                val dialog = target as CommonBindDialog<*>
                // collectStatus is set before save() so the saved entry carries the flag.
                fragment.mViewModel.searchHistory.collectStatus = true
                fragment.mViewModel.searchHistory.save()
                ToastUtil.showToast(dialog, "已收藏网址")
                (extra as Dialog?)?.cancel()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val dialog = target as CommonBindDialog<*>
                (source as DialogEngineLayoutBinding).setType(2)
                PreferenceUtils.putInt(dialog, "engine", 2)
                ToastUtil.showToast(dialog, "搜索引擎已切换为必应")
                (extra as Dialog?)?.dismiss()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }
}
