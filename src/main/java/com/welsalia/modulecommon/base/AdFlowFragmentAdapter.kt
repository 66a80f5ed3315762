package com.welsalia.modulecommon.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages [adapter]'s fragments with an ad page after every [adInterval] of them while [showAd] is
 * true. The ad SDK is not part of this build, so an ad page stays empty.
 */
class AdFlowFragmentAdapter(
    fragment: Fragment,
    private val adapter: FragmentStateAdapter,
    val showAd: () -> Boolean,
) : FragmentStateAdapter(fragment) {

    val adInterval: Int = 5

    private fun isAd(position: Int) = showAd() && (position + 1) % (adInterval + 1) == 0

    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (showAd()) count + count / adInterval else count
    }

    override fun createFragment(position: Int): Fragment =
        if (isAd(position)) Fragment() else adapter.createFragment(if (showAd()) position - position / (adInterval + 1) else position)
}
