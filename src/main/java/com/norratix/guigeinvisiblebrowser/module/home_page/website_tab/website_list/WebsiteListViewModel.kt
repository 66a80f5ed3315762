/*
 * Supplies the list for WebsiteListFragment by filtering the repository's nav entries down to the
 * category chosen by the "position" argument. Its companion also provides the "bg_color_app"
 * binding adapter used to colour views from layouts.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.BindingAdapter
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.Repository
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.net.WebApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel

class WebsiteListViewModel(
    app: Application,
    bundle: Bundle,
    private val webApi: WebApi
) : MYBaseListViewModel<Nav>(app) {

    // Data
    val mPosition = bundle.getInt("position")

    // Net
    override suspend fun loadList(): List<Nav> {
        val data = Repository.getNavList()
        // Compares each entry's category_id with the tab position, so tab 0 shows category 0, tab
        // 1 category 1, and so on.
        return data.filter {
            it.category_id == mPosition
        }
    }

    companion object{
        @JvmStatic
        @BindingAdapter(value = ["bg_color_app"], requireAll = false)
        fun View.setBgColor(
            res: Any
        ) {
            // An empty string falls back to the app default background; a String is parsed as a
            // colour such as "#FF0010" (Color.parseColor throws on an unknown format), an Int is
            // used as a colour value, and any other type returns without touching the background.
            if (res != "") {
                val color = when (res) {
                    is String -> {
                        Color.parseColor(res)
                    }
                    is Int -> {
                        res
                    }
                    else -> return
                }
                setBackgroundColor(color)
            } else {
                setBackgroundResource(R.color.app_default_background_color)
            }
        }
    }

}
