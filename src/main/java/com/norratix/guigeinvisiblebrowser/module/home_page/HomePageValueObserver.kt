/*
 * LiveData observer that routes each value through HomePageFragment.callRecommendObserver for kind
 * 0. For every other kind, kind 1 included, it calls the callback directly.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import androidx.lifecycle.Observer

class HomePageValueObserver(
    val callback: Function1<Any?, Unit>,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> HomePageFragment.callRecommendObserver(value, callback)
            1 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
