/*
 * Shows Novel items through CommonAdapter, using item_novel as the row layout for every view type
 * and forwarding the given observer to it.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import listener.LiveDataObserver

internal class NovelAdapter(
    data: ItemCallbackWithData<Novel>,
    observer: LiveDataObserver<Novel>,
) : CommonAdapter<Novel>(data, 29, observer = observer) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_novel
}
