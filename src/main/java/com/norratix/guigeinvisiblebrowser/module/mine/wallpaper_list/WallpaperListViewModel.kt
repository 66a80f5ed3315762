/*
 * Supplies the wallpapers as a fixed, in-memory set of six entries. loadList builds a new list
 * each time it is called and does no I/O, so every load returns the same items in the same order.
 */
package com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list

import android.app.Application
import com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel

class WallpaperListViewModel(app: Application) : MYBaseListViewModel<Wallpaper>(app) {

    override suspend fun loadList(): MutableList<Wallpaper>? {
        return mutableListOf(
            Wallpaper("app_bg_1"),
            Wallpaper("app_bg_2"),
            Wallpaper("app_bg_3"),
            Wallpaper("app_bg_4"),
            Wallpaper("app_bg_5"),
            Wallpaper("app_bg_6")
        )
    }
}
