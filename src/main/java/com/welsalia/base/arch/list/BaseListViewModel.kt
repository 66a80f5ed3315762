package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

/**
 * View model of a list screen. loadList gives one page; a refresh replaces dataList with it, a load
 * more appends it. Every change is handed to listData; an empty page ends the paging.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    var pageIndex = 0

    val dataList = ArrayList<T>()

    val listData = MutableLiveData<List<T>>()

    /** True while a refresh runs. */
    val mRefresh = MutableLiveData(false)

    var hasMore = true
        protected set

    var isLoading = false
        private set

    private var loadToken = 0

    abstract suspend fun loadList(): List<T>?

    open fun onFetchData() {
        onRefresh()
    }

    open fun onRefresh() {
        load(true)
    }

    open fun onLoadMore() {
        if (hasMore && !isLoading) load(false)
    }

    private fun load(refresh: Boolean) {
        isLoading = true
        if (refresh) mRefresh.value = true
        val token = ++loadToken
        viewModelScope.launch {
            try {
                val page = loadList().orEmpty()
                if (token != loadToken) return@launch
                if (refresh) dataList.clear()
                dataList.addAll(page)
                hasMore = page.isNotEmpty()
                listData.value = ArrayList(dataList)
            } finally {
                if (token == loadToken) {
                    isLoading = false
                    if (refresh) mRefresh.value = false
                }
            }
        }
    }
}
