/*
 * Supplies the search history list from LitePal storage. It drops entries marked invisible, stamps
 * each remaining entry with the current delete mode, and reverses the stored order.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel

import org.litepal.LitePal

class SearchHistoryListViewModel(app: Application) : MYBaseListViewModel<SearchHistory>(app) {

    val searchContent = MutableLiveData("")
    val deleteStatus = MutableLiveData(false)

    override suspend fun loadList() = LitePal.findAll(SearchHistory::class.java).filter {
        !it.isInvisible
    }.onEach {
        // deleteStatus starts as false, so the !! throws only if something later sets it to null.
        it.delete.set(deleteStatus.value!!)
    }.reversed()

}
