/*
 * Suspend callback that asks Repository to update its nav list and then its category list, in that
 * order; the scope is unused.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.norratix.guigeinvisiblebrowser.data.Repository
import kotlinx.coroutines.CoroutineScope

internal class RefreshRepositoryLists : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Repository.updateNavList()
        Repository.updateCategoryList()
    }
}
