/*
 * Hosts the book home page: a search entry and a view pager of category pages with a custom tab
 * strip. The tab count and titles both come from the view model's novelTypeArray, so that array
 * alone decides which pages exist. The first page is a recommendation list, and every other page
 * is a novel list for its category. Data binding exposes this fragment and the view model to the
 * layout.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.databinding.FragmentBookBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.util.CustomTabSegment
import com.lbj.licommon.help.DialogHelper
import io.legado.app.utils.getCompatDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 书籍列表 Fragment
 */
class BookFragment : MYBaseFragment<FragmentBookBinding, BookViewModel>() {

    override val mViewModel by viewModel<BookViewModel>()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        DialogHelper.showPrivacy(this@BookFragment) {
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        initTab()
    }

    fun onClickSearch() {
        SearchFragment.start(this)
    }

    private fun initTab() {
        // Retains up to three pages on each side of the current page instead of destroying them
        // when they scroll away.
        mViewBinding.viewPager.offscreenPageLimit = 3
        mViewBinding.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, 1) {
                override fun getCount(): Int {
                    return mViewModel.novelTypeArray.size
                }

                override fun getItem(position: Int): Fragment {
                    return if (position == 0) {
                        RecommendFragment.getInstance(childFragmentManager)
                    } else {
                        // The category name at this position is passed to the list page, for
                        // example 言情 at position 1.
                        NovelListFragment.getInstance(childFragmentManager, mViewModel.novelTypeArray[position])
                    }
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return mViewModel.novelTypeArray[position]
                }
            }
        mViewBinding.tabLayout.setIndicatorDrawable(
            getCompatDrawable(R.drawable.selector_tab_indicator)
        )
        // Selected and normal text are both black, so the selected tab stands out only by its
        // indicator and its 20 versus 14 text size.
        mViewBinding.tabLayout.setSelectedColor(
            this@BookFragment.requireContext().getColor(
                R.color.black
            )
        )
        mViewBinding.tabLayout.setNormalColor(
            this@BookFragment.requireContext().getColor(
                R.color.black
            )
        )
        mViewBinding.tabLayout.setTabTextSize(14)
        mViewBinding.tabLayout.setTabSelectTextSize(20)
        mViewBinding.tabLayout.setScrollMode(CustomTabSegment.ScrollMode.Fixed)
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        mViewBinding.viewPager.setCurrentItem(0)
    }

    companion object {
        /**
         * Opens this fragment with no arguments from whatever caller FragmentLauncher.from
         * accepts.
         */
        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(BookFragment::class.java, null)
        }
    }
}
