/*
 * Binds SearchText items into a list through the shared CommonAdapter, using item_hot_banner as
 * the row layout and forwarding the given observer to it.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.SearchText
import listener.LiveDataObserver

internal class BannerAdapter(
    data: ItemCallbackWithData<SearchText>,
    observer: LiveDataObserver<SearchText>
) : CommonAdapter<SearchText>(data, 29, 21, observer = observer) {
    /**
     * viewType is ignored, so every row uses the same layout that HotSearchesAdapter also uses.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_hot_banner
}
