/*
 * Shows Nav items in item_search rows for every view type, passing a single observer on to
 * CommonAdapter; it passes fewer numbers than NavRecyclerAdapter.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import listener.LiveDataObserver

internal class NavSearchAdapter(
    data: ItemCallbackWithData<Nav>,
    observer: LiveDataObserver<Nav>
) : CommonAdapter<Nav>(data, 29, observer = observer) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_search
}
