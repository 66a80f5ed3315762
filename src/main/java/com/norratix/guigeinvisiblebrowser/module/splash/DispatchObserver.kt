/*
 * Lets one Observer class forward changed values to different receivers, chosen by an integer
 * type.
 */
package com.norratix.guigeinvisiblebrowser.module.splash

import androidx.lifecycle.Observer
import com.norratix.guigeinvisiblebrowser.module.book.NovelListFragment
import com.norratix.guigeinvisiblebrowser.module.weather.CityActivity
import io.legado.app.ui.main.bookshelf.BaseBookshelfFragment

class DispatchObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Types 0 and 2 call target directly as a function. Types 1 and 3 pass the value and the
        // function to a static dispatcher. Any other type expects a NovelListFragment and a List
        // value.
        when (type) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            1 -> CityActivity.dispatchResult(value, target as (Any?) -> Unit)
            2 -> (target as (Any?) -> Unit).invoke(value)
            3 -> BaseBookshelfFragment.dispatchResult(value, target as (Any?) -> Unit)
            else -> NovelListFragment.onNovelListChanged(target as NovelListFragment, value as List<*>)
        }
    }
}
