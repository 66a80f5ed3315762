/*
 * Opens a tapped search entry in OpenWebFragment from the home page after calling undelete on the
 * fragment. The two views and the index are ignored.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.view.View
import com.norratix.guigeinvisiblebrowser.data.bean.SearchText
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import listener.LiveDataObserver

class SearchItemClickListener(
    val fragment: HomePageFragment,
) : LiveDataObserver<SearchText> {

    override fun onItemClick(v: View?, v1: View?, data: SearchText?, index: Int) {
        val fragment = fragment
        // Null data throws here before undelete runs, while a null word or url throws later, after
        // it.
        data as SearchText
        fragment.undelete()
        OpenWebFragment.start(fragment, data.word!!, data.url!!)
    }
}
