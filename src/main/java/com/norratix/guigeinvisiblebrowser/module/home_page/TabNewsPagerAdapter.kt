/*
 * Pager adapter that builds one FirstFragment per tab title, passing the home fragment's child
 * FragmentManager and a number chosen by tab position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page reaches the resumed state.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norratix.guigeinvisiblebrowser.module.news.FirstFragment

internal class TabNewsPagerAdapter(private val tabTxtList: List<String>, private val fragment: HomePageFragment, fm: FragmentManager) :
    FragmentStatePagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    /**
     * The page count follows the title list, so getPageTitle never indexes past its end.
     */
    override fun getCount(): Int {
        return tabTxtList.size
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 passes 0, 1 passes 3, 2 passes 4, 3 passes 5, 4 passes 6 and 5 passes 8; any
        // position past 5 falls back to 0.
        return when (position) {
            0 -> FirstFragment.getInstance(fragment.childFragmentManager, 0)
            1 -> FirstFragment.getInstance(fragment.childFragmentManager, 3)
            2 -> FirstFragment.getInstance(fragment.childFragmentManager, 4)
            3 -> FirstFragment.getInstance(fragment.childFragmentManager, 5)
            4 -> FirstFragment.getInstance(fragment.childFragmentManager, 6)
            5 -> FirstFragment.getInstance(fragment.childFragmentManager, 8)
            else -> FirstFragment.getInstance(fragment.childFragmentManager,0)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTxtList[position]
    }

}
