/*
 * Gives the website tab screen every stored Category from LitePal, with no filtering or ordering
 * of its own.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab

import android.app.Application

import com.norratix.guigeinvisiblebrowser.data.bean.web.Category
import com.norratix.guigeinvisiblebrowser.data.net.WebApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

import org.litepal.LitePal

class WebsiteTabViewModel(app: Application, private val webApi: WebApi) :
    MYBaseViewModel(app) {

    /**
     * An empty table gives an empty list, which leaves the fragment's pager with zero pages.
     */
    suspend fun getWebData(): MutableList<Category> = LitePal.findAll(Category::class.java)

}
