/*
 * LiveData observer that passes each new value and the callback along a route chosen by kind. Kind
 * 0 goes through HomePageFragment.callSearchObserver and kind 1 through
 * FirstFragment.dispatchObserved. Kind 2 calls the callback directly, and any other kind goes to
 * BaseReadBookActivity.t.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import androidx.lifecycle.Observer
import com.norratix.guigeinvisiblebrowser.module.news.FirstFragment
import io.legado.app.ui.book.read.BaseReadBookActivity

class HomePageCallbackObserver(
    val callback: Function1<Any?, Unit>,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> HomePageFragment.callSearchObserver(value, callback)
            1 -> FirstFragment.dispatchObserved(value, callback)
            2 -> callback.invoke(value)
            else -> BaseReadBookActivity.t(value, callback)
        }
    }
}
