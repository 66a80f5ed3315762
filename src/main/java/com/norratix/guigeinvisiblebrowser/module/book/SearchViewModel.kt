/*
 * Keeps a search page's state in LiveData. loadHistory, insertHistory and clearHistory run the
 * history table through execute and publish the outcome to historyList. searchNovel builds the
 * address, fetches and parses the JSON list, and publishes it to novelList. insertHistory reads
 * the whole history back after each write.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.NovelNetApi
import com.norratix.guigeinvisiblebrowser.data.bean.NovelWrap
import com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory
import com.norratix.guigeinvisiblebrowser.data.dao.MyDatabase
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.net.URLEncoder

/**
 * Novel search: the typed word, the search history (table_history, one row per word, newest
 * first) and the results of the last search, whose address [url] the detail page extends with
 * "&n=<number>".
 */
class SearchViewModel(app: Application) : MYBaseViewModel(app) {

    val searchStr = MutableLiveData("")
    val historyList = MutableLiveData<List<QueryHistory>>()
    val novelList = MutableLiveData<List<NovelWrap>>()
    var url: String = ""
        private set

    private val historyDao = MyDatabase.getDataBase(app).historyDao()

    fun loadHistory() {
        // A null from the DAO shows as an empty list.
        execute { historyDao.getHistoryData().orEmpty() }.onSuccess { historyList.value = it }
    }

    /** Records [key] with the current time; a word searched again only gets the newer time. */
    fun insertHistory(key: String) {
        execute {
            val id = historyDao.isDataExist(key)
            historyDao.insert(QueryHistory(id = id, keywords = key, time = System.currentTimeMillis()))
        }.onSuccess { loadHistory() }
    }

    fun clearHistory() {
        // The list is emptied directly, without reading the table back.
        execute { historyDao.clearHistory() }.onSuccess { historyList.value = emptyList() }
    }

    fun searchNovel(key: String) {
        // The key is form-encoded, so "a b" becomes "a+b". url is set before the request starts
        // and keeps its value even if the request fails.
        url = NetConfig.baseUrl + "novel/search?key=" + URLEncoder.encode(key, "UTF-8")
        // The request uses this copy, so a later search that replaces url does not change the
        // address of a request still running.
        val searchUrl = url
        executeWithPageState {
            val response = KoinJavaComponent.get<NovelNetApi>(NovelNetApi::class.java).get(searchUrl, emptyMap(), emptyMap())
            // A non-2xx answer throws here, which lands in onError and clears the results.
            if (!response.isSuccessful) throw HttpException(response)
            // use closes the body after reading it, and a missing body reads as "".
            val body = response.body()?.use { it.string() }.orEmpty()
            val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            val type = Types.newParameterizedType(List::class.java, NovelWrap::class.java)
            // A JSON null gives an empty list through orEmpty.
            moshi.adapter<List<NovelWrap>>(type).fromJson(body).orEmpty()
        }.onSuccess {
            novelList.value = it
        }.onError {
            novelList.value = emptyList()
        }
    }
}
