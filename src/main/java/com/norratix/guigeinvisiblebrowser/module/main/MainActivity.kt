/*
 * Hosts the tabbed main screen. On creation it registers itself with MainViewModel as the
 * tab-change callback, builds the tabs once, saves a default region if none is stored, and wires
 * the menu trigger. Tab switches requested through the view model arrive in changeTab, and a click
 * on the tab already shown is re-posted on EventBus.
 */
package com.norratix.guigeinvisiblebrowser.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.CommonUtils
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.data.event.TabDoubleClickEvent
import com.norratix.guigeinvisiblebrowser.databinding.FragmentTabHomeBinding
import com.norratix.guigeinvisiblebrowser.module.tab.TabBuild
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PreferenceUtils
import tabs.TabClickSupport

class MainActivity : AhzyMainActivity<FragmentTabHomeBinding, MainViewModel>(),
    MainViewModel.ViewModelAction {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = this
        // ChangeTabEvent posts reach changeTab only after this registration; before it, the view
        // model drops them.
        mViewModel.setViewModelAction(this)

        initTab()

        // Region.BJ is saved only when the region_list preference is absent, so any stored list is
        // kept.
        if (PreferenceUtils.getString(this, "region_list", null) == null) {
            PickedRegionSaver.save(Region.BJ)
        }

        mViewBinding.tvTabText.setOnClickListener {
            onClickMore()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Using this activity as lifecycle owner reapplies the background on each isReady change:
        // black when true, june_mzl when false.
        MyApplication.isReady.observe(this) {
            if (it) {
                mViewBinding.tabhost.setBackgroundResource(R.color.black)
            } else {
                mViewBinding.tabhost.setBackgroundResource(R.drawable.june_mzl)
            }
        }

        // tvVivo is hidden only on the vivo channel with an available account; elsewhere its
        // visibility is left unchanged.
        if (AhzyUserHelper.getChannel(this) == "vivo") {
            if (CommonUtils.hasAvailableAccount()) {
                //有账号的情况下隐藏
                mViewBinding.tvVivo.visibility = View.GONE
            }
        }
    }

    /**
     * Null until initTab first runs; the null check there stops the tabs being built twice.
     */
    private var TabBuild: TabBuild? = null

    private fun initTab() {
        if (TabBuild == null) {
            TabBuild = TabBuild(mViewBinding.tabhost, supportFragmentManager, this)
                .also { build ->
                    build.buildTab()
                    build.setOnTabChangeListener {
                        // Each tab change dismisses this activity's DialogHelper dialog, with
                        // NoOpAction as the callback.
                        DialogHelper.disDialog(this, NoOpAction)
                        ThinkingDataAutoTrackHelper.trackTabHost(it)
                    }
                    build.setOnTabClickListener(object : TabClickSupport.OnTabClickListener {
                        override fun onTabClick(view: View?, index: Int) {
                            // A click counts as a repeat only if its index equals currentTab at
                            // click time: tapping index 2 while tab 2 is shown posts
                            // TabDoubleClickEvent(2).
                            if (mViewBinding.tabhost.currentTab == index) {
                                EventBus.getDefault().post(TabDoubleClickEvent(index))
                            }
                        }
                    })
                }
        }
    }

    /**
     * Called through ViewModelAction when a ChangeTabEvent arrives.
     */
    override fun changeTab(position: Int) {
        mViewBinding.tabhost.currentTab = position
    }

    fun onClickMore() {
        DialogFactory.bindDialog(MoreDialogConfig).show(this)
    }

    override val mViewModel: MainViewModel by viewModel()

    companion object {
        fun start(any: Any) {
            val launcher = FragmentLauncher.from(any)
            // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and removes activities
            // above it instead of stacking a new copy.
            launcher.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            launcher.startActivity(MainActivity::class.java, null)
        }

    }
}
