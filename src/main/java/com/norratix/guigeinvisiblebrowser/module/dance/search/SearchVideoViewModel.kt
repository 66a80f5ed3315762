/*
 * Holds a fixed list of three HotBean entries, built once when the view model is created and not
 * changed by this class.
 */
package com.norratix.guigeinvisiblebrowser.module.dance.search

import android.app.Application

import com.norratix.guigeinvisiblebrowser.data.bean.dance.HotBean
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class SearchVideoViewModel(app: Application): MYBaseViewModel(app) {
    /**
     * Entries are numbered 0 to 2 in insertion order, each with an integer and a label.
     */
    val hotList = mutableListOf<HotBean>().apply {
        add(HotBean(0, 2131231323, "广场舞教学"))
        add(HotBean(1, 2131231324, "民族舞"))
        add(HotBean(2, 2131231325, "DJ"))
    }
}
