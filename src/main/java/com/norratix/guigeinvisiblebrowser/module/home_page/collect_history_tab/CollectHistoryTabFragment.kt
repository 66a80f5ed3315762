/*
 * Shows a two-page tab screen whose pages are list fragments built for position 0 and 1, opening
 * on the page given by the launch "type" argument. start puts that type into the launch bundle,
 * the view model reads it back, and onFragmentCreated selects the page only after initTab has
 * attached the adapter. The pager adapter keeps mCurrentFragment pointing at the page it last made
 * primary. onClickClear asks for confirmation, then deletes the stored SearchHistory records that
 * belong to the page being shown.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.data.adapter.showHintDialog
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.databinding.FragmentCollectHistoryTabBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.litepal.LitePal

class CollectHistoryTabFragment : MYBaseFragment<FragmentCollectHistoryTabBinding, CollectHistoryTabViewModel>() {
    override val mViewModel: CollectHistoryTabViewModel by viewModel { parametersOf(arguments) }
    /**
     * The tab titles; their count also sets the page count and the off-screen limit, so adding a
     * title adds a page.
     */
    private val mTabTxtList = listOf("收藏", "历史")
    /**
     * Null until the adapter first marks a page as primary, then replaced each time the pager
     * settles on a page.
     */
    var mCurrentFragment: Fragment? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mToolBar?.setTitle("")
        initTab()
        // A missing bundle gives a null type, which falls back to page 0; for example, start(x, 1)
        // opens on the second page.
        mViewBinding.viewPager.currentItem = mViewModel.mType ?: 0
    }

    private fun initTab() {
        // A limit of 2 is more than the one neighbour a two-page pager needs, so both pages stay
        // alive and are not rebuilt when switching tabs.
        mViewBinding.viewPager.offscreenPageLimit = mTabTxtList.size
        mViewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return mTabTxtList.size
            }

            override fun getItem(position: Int): Fragment {
                // Each page differs only by the position argument that getInstance stores.
                return CollectHistoryListFragment.getInstance(childFragmentManager, position)
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTabTxtList[position]
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                // Stored before super so the field already names the visible page when the base
                // class handles it.
                mCurrentFragment = obj as Fragment
                super.setPrimaryItem(container, position, obj)
            }
        }

        // The tabs take their labels from getPageTitle.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun onClickClear() {
        showHintDialog(
            requireActivity(),
            if (mViewBinding.viewPager.currentItem == 0) "确认清空收藏吗?" else "确认清空历史吗?",
            "清空后，记录无法恢复"
        ) {
            // The page index is read again when the user confirms, not when the dialog opens.
            if (mViewBinding.viewPager.currentItem == 0) {
                // Loads every record and filters in memory; page 0 deletes all collected records,
                // whether or not they are invisible.
                LitePal.findAll(SearchHistory::class.java).filter {
                    it.collectStatus
                }
                    .map {
                        it.delete()
                    }
            } else {
                // Clearing history keeps collected records and records with isInvisible set.
                LitePal.findAll(SearchHistory::class.java).filter {
                    !it.collectStatus && !it.isInvisible
                }
                    .map {
                        it.delete()
                    }
            }
            // Leaves the screen after deleting instead of refreshing the pages.
            onToolbarBackPress()
        }
    }

    companion object {
        /**
         * The "type" key must match the one the view model reads.
         */
        fun start(any: Any, type: Int) {
            FragmentLauncher.from(any).apply {
                putInt("type", type)
            }.startFragment(CollectHistoryTabFragment::class.java, null)
        }
    }
}
