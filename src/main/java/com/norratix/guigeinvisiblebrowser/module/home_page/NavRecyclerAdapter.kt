/*
 * Shows Nav items in item_website_2 rows through CommonAdapter, forwarding both a LiveDataObserver
 * and a LiveDataObserver2 to it.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import listener.LiveDataObserver
import listener.LiveDataObserver2

internal class NavRecyclerAdapter(
    data: ItemCallbackWithData<Nav>,
    observer: LiveDataObserver<Nav>,
    observer2: LiveDataObserver2<Nav>
) : CommonAdapter<Nav>(data, 29, 21, 22, observer = observer, observer2 = observer2) {
    /**
     * The same layout is used for every view type.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_website_2
}
