/*
 * Suspend callback that runs the fragment's search setup and then its RecyclerView setup, in that
 * order, ignoring both arguments.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import kotlinx.coroutines.CoroutineScope

internal class InitSearchAndRecyclerView(private val fragment: HomePageFragment) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, unit: Unit) {
        fragment.initSearch()
        fragment.initRecyclerView()
    }
}
