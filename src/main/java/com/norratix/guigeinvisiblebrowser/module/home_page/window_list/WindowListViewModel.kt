/*
 * Loads every saved Window row and sorts the rows oldest first by timestamp. The fragment's item
 * positions and its loadCount values are indices into this order.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.window_list

import android.app.Application

import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel

import org.litepal.LitePal

class WindowListViewModel(app: Application) : MYBaseListViewModel<Window>(app) {
    override suspend fun loadList(): List<Window> {

        return LitePal.findAll(Window::class.java).sortedBy { it.timestamp }
    }
}
