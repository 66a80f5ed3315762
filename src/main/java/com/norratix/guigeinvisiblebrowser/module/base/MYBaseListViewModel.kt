/*
 * Subclasses must supply loadList, a suspending load that returns the items or null.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyListViewModel

abstract class MYBaseListViewModel<T>(app: Application) : AhzyListViewModel<T>(app) {

    abstract override suspend fun loadList(): List<T>?

}
