/*
 * Shows website categories as swipeable tabs. It loads the categories through its view model, then
 * builds a pager adapter with one WebsiteListFragment page per category and links a scrolling tab
 * strip to that pager. The adapter records the primary page in mCurrentFragment. The companion
 * offers two entry points: a launch through FragmentLauncher, or an instance built through the
 * fragment manager's factory with empty arguments.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.welsalia.base.util.FragmentLauncher
import com.welsalia.base.widget.itab.IQMUITabSegment
import com.welsalia.base.widget.itab.IndicatorDrawable
import com.norratix.guigeinvisiblebrowser.databinding.FragmentWebsiteTabBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.WebsiteListFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebsiteTabFragment : MYBaseFragment<FragmentWebsiteTabBinding, WebsiteTabViewModel>() {

    companion object {
        fun start(any: Any) {
            FragmentLauncher
                .getInstance(any)
                .start(WebsiteTabFragment::class.java, null)
        }

        /**
         * Building the instance through fragmentFactory, not the constructor, means any custom
         * factory set on this manager supplies it.
         */
        fun getInstance(fragmentManager: FragmentManager): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                WebsiteTabFragment::class.java.classLoader,
                WebsiteTabFragment::class.java.name
            ).apply {
                arguments = Bundle()
            }
        }
    }

    override val mViewModel by viewModel<WebsiteTabViewModel>()

    /**
     * Set by the adapter's setPrimaryItem, so it stays null until the pager shows a page.
     */
    var mCurrentFragment: Fragment? = null

    override fun isSupportToolbar() = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Exposes the fragment and view model to the layout's data binding. It uses the view
        // lifecycle as owner, so bound LiveData follows the view rather than the fragment.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mToolBar?.setTitle("")

        initTab()
    }

    private fun initTab() {
        mViewModel.execute {
            mViewModel.getWebData()
        }.onSuccess {
            // A null result leaves both the pager and the tab strip without content.
            it?.let {
                // Keeps one page on each side of the current one alive.
                mViewBinding.viewPager.offscreenPageLimit = 1
                // With this behavior, only the visible page reaches RESUMED, and the others stop
                // at STARTED.
                mViewBinding.viewPager.adapter =
                    object : FragmentStatePagerAdapter(
                        childFragmentManager,
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    ) {
                        override fun getCount(): Int {
                            return it.size
                        }

                        // categoryId!! throws if a stored category has no id.
                        override fun getItem(position: Int) =
                            WebsiteListFragment.getInstance(childFragmentManager, it[position].categoryId!!)


                        override fun getPageTitle(position: Int): CharSequence {
                            // A null category name becomes an empty tab title.
                            return it[position].name.orEmpty()
                        }

                        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                            mCurrentFragment = obj as Fragment
                            super.setPrimaryItem(container, position, obj)
                        }
                    }

                mViewBinding.tabLayout.setIndicatorDrawable(IndicatorDrawable(context))

                mViewBinding.tabLayout.setScrollMode(IQMUITabSegment.ScrollMode.Scroll)
                mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
            }
        }
    }

}
