/*
 * Suspend callback that hands each delivered SearchText list to the hot-searches adapter through
 * submitList; the coroutine scope argument is not used.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.data.bean.SearchText
import kotlinx.coroutines.CoroutineScope

internal class HotSearchesSubmitter(private val hotSearchesAdapter: HotSearchesAdapter) : suspend (CoroutineScope, List<SearchText>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, list: List<SearchText>) {
        hotSearchesAdapter.submitList(list)
    }
}
