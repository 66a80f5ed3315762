/*
 * Adapts a stored callback to an androidx Observer: onChanged routes each value by the integer
 * kind fixed at construction, and target must have the type that route casts to, or a
 * ClassCastException is thrown.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.BaseListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment
import com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment
import com.norratix.guigeinvisiblebrowser.module.weather.CityActivity
import io.legado.app.ui.book.toc.TocActivity

/** Forwards each observed change to the handler selected by [kind]. */
class CallbackObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Kinds 0 to 5 cast target to a one-argument function, and only kind 4 calls it directly.
        // Any other kind expects a BaseListFragment.
        when (kind) {
            0 -> RecommendFragment.invokeCallback(value, target as (Any?) -> Unit)
            1 -> HomePageFragment.callRecommendObserver(value, target as (Any?) -> Unit)
            2 -> VideoDetailItemFragment.invokeWith(value, target as (Any?) -> Unit)
            3 -> CityActivity.invokeObserver(value, target as (Any?) -> Unit)
            4 -> (target as (Any?) -> Unit).invoke(value)
            5 -> TocActivity.invokeObserver(value, target as (Any?) -> Unit)
            else -> BaseListFragment.onListChanged(target as BaseListFragment<*, *, *>, value as List<Nothing>)
        }
    }
}
