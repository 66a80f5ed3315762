/*
 * Loads the saved SearchHistory rows for one tab of the collect/history screen through LitePal.
 * The Bundle is read once, at construction, into nav, url, name and mPosition. Each loadList call
 * reads every stored row, keeps only those that belong to the tab chosen by mPosition, and returns
 * them in reversed order.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list

import android.app.Application
import android.os.Bundle

import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.net.WebApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel

import org.litepal.LitePal

import java.util.Random

class CollectHistoryListViewModel(app: Application,
                                  private val webApi: WebApi,
                                  bundle: Bundle?,
) : MYBaseListViewModel<SearchHistory>(app) {

    lateinit var searchHistory: SearchHistory

    val nav = bundle?.getParcelable<Nav>("nav")
    val url = bundle?.getString("url")
    val name = bundle?.getString("name")
    /**
     * mPosition is null only when no Bundle was given, so that case takes the history branch of
     * loadList. A Bundle without "position" gives 0, which takes the collected branch.
     */
    val mPosition = bundle?.getInt("position")


    /**
     * Each channel is 0 to 255 and is printed as two uppercase hex digits, so 255, 0, 16 gives
     * "#FF0010". A new Random is made on every call.
     */
    fun getRandomColor(): String {
        val rnd = Random()
        val r = rnd.nextInt(256)
        val g = rnd.nextInt(256)
        val b = rnd.nextInt(256)
        return String.format("#%02X%02X%02X", r, g, b)
    }

    override suspend fun loadList(): List<SearchHistory>? {
        val findAll = LitePal.findAll(SearchHistory::class.java)
        println("==============> $findAll")
        // Position 0 lists collected entries, any other position the visible history
        val data = (if (mPosition == 0) {
            findAll.filter {
                it.collectStatus
            }
        } else {
            findAll.filter {
                !it.isInvisible
            }
        }).reversed()

        return data
    }
}
