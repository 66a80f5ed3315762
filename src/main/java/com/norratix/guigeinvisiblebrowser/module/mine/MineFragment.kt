/*
 * Backs the "mine" page: it wires its data-binding layout to itself and its view model, shows a
 * native ad, and keeps a teenager-mode label in step with a LiveData. Click handlers in the layout
 * call the public methods here. Those methods either launch other fragments through
 * FragmentLauncher or open a bottom dialog for choosing a search engine. The chosen engine is kept
 * in preferences under the key "engine" as 1, 2 or 3, and the dialog reads it back each time it
 * opens to mark the current selection.
 */
package com.norratix.guigeinvisiblebrowser.module.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.view.ViewCompat
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.teenager.TeenagerModeManager
import com.welsalia.teenager.module.opened.AhzyTeenagerOpenedFragment
import com.welsalia.teenager.module.unopen.AhzyTeenagerUnOpenFragment
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.DialogEngineLayoutBinding
import com.norratix.guigeinvisiblebrowser.databinding.FragmentMineBinding
import com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment
import com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list.WallpaperListFragment
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.bindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PreferenceUtils
import statusbar.StatusBarUtil

/**
 * 我的页面
 */
class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * start launches this fragment with no arguments, from any caller that FragmentLauncher.from
     * accepts.
     */
    companion object {
        fun start(any: Any) {
            FragmentLauncher.from(any).launch(MineFragment::class.java, null)
        }
    }

    override val mViewModel: MineViewModel by viewModel()
    /** The version label on the update row (binding slot 12, coloured by the update flag). */
    override val versionTextView: TextView
        get() = ViewCompat.requireViewById(mViewBinding.root, R.id.tv_version)

    @SuppressLint("SetTextI18n")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Setting lifecycleOwner lets LiveData expressions in the layout refresh; page and
        // viewModel are the variables its click and value bindings use.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        StatusBarUtil.makeTranslucent(requireActivity())
        StatusBarUtil.setLightMode(activity)

        // 原生广告
        DialogHelper.showNativeAd(this, mViewBinding.aTNativeAdView)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // label is never written after that; true shows as on, false as off.
        TeenagerModeManager.getTeenagerModeLiveData().observe(viewLifecycleOwner) {
            mViewBinding.teenager.text = "青少年模式：" + (if (it) "开启" else "关闭")
        }
    }

    override fun gotoBuyVip() {
        VipFragment.start(this)
    }

    @MainThread
    fun onTeenager(view: View) {
        // The host must be a BaseActivity, or this cast throws. The manager's hostActivity is set
        // before either teenager page is launched, and a null LiveData value counts as not open,
        // leading to the unopened page.
        val act = requireActivity() as BaseActivity<*>
        TeenagerModeManager.hostActivity = act
        if (TeenagerModeManager.getTeenagerModeLiveData().value == true) {
            FragmentLauncher.from(act).launch(AhzyTeenagerOpenedFragment::class.java, null)
        } else {
            FragmentLauncher.from(act).launch(AhzyTeenagerUnOpenFragment::class.java, null)
        }
    }

    /**
     * 切换搜索引擎
     */
    fun changeSearchEngine() {
        bindDialog<DialogEngineLayoutBinding> {
            dialogLayout = R.layout.dialog_engine_layout
            onCreate { binding, dialog ->
                binding.type = PreferenceUtils.getInt(this, "engine", 1)
                binding.engineBaidu.setOnClickListener {
                    dialog.dismiss()
                    PreferenceUtils.putInt(this, "engine", 1)
                    binding.type = 1
                }
                binding.engineBiying.setOnClickListener {
                    binding.type = 2
                    PreferenceUtils.putInt(this, "engine", 2)
                    dialog.dismiss()
                }
                binding.engineGoogle.setOnClickListener {
                    binding.type = 3
                    PreferenceUtils.putInt(this, "engine", 3)
                    dialog.dismiss()
                }
                binding.dialogClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
            gravity = Gravity.BOTTOM
            heightRate = 1f
        }.show(this)
    }

    fun gotoWallpaperListFragment() {
        WallpaperListFragment.start(this)
    }


    fun onClickBack() {
        onToolbarBackPress()
    }

}
