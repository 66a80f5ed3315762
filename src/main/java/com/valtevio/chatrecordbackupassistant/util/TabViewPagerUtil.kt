package com.valtevio.chatrecordbackupassistant.util

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Joins a TabLayout to a ViewPager2; [strategy] names each tab.
 */
object TabViewPagerUtil {
    fun bindTabs(tabLayout: TabLayout, viewPager: ViewPager2, strategy: (TabLayout.Tab, Int) -> Unit) {
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> strategy(tab, position) }.attach()
    }
}
