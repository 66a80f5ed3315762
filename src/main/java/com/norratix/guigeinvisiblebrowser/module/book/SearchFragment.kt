/*
 * Drives the search screen. It shows past queries as a two-column grid and search results as a
 * vertical list, both fed by SearchViewModel LiveData through CommonAdapter. A search can start
 * from the keyboard's search action or from onClickSearch, which the binding can reach through
 * page. Either way the query is stored in history, the history panel is swapped for the results
 * panel, and the view model is asked to search. Tapping a history entry only refills searchStr.
 * Tapping a result opens DetailFragment with a URL built from the view model's url.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.BR
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.NovelWrap
import com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.bindDialog
import com.squareup.moshi.Moshi
import logging.LogHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * 搜索
 *
 */
class SearchFragment : MYBaseFragment<FragmentSearchBinding, SearchViewModel>() {

    companion object {

        fun start(any: Any) {
            FragmentLauncher.from(any)
                .startFragment(SearchFragment::class.java, null)
        }
    }

    override val mViewModel by viewModel<SearchViewModel>()

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Exposing the fragment as page and setting the lifecycle owner lets layout bindings call
        // the click handlers and follow LiveData changes.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        initHistoryRv()
        // The history observer is attached in initHistoryRv before loading starts, so the first
        // loaded list reaches the grid.
        mViewModel.loadHistory()
        initSearchRv()
        initSearchEt()
        DialogHelper.showAd(this, mViewBinding.adContainer)
    }

    private fun initHistoryRv() {
        mViewBinding.rvHistory.layoutManager = GridLayoutManager(requireContext(), 2)

        mViewBinding.rvHistory.adapter =
            object : CommonAdapter<QueryHistory>(ListHelper.getSimpleItemCallback(), BR.viewModel, itemClickListener = { any, view, data, _ ->
                    mViewModel.searchStr.value = data.keywords
                }) {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_history
            }

        mViewModel.historyList.observe(viewLifecycleOwner) {
            val mAdapter = mViewBinding.rvHistory.adapter as CommonAdapter<QueryHistory>
            // A fresh mutable copy is submitted each time, so the adapter's diffing compares
            // separate list instances.
            mAdapter.submitList(it.toMutableList())
        }
    }

    private fun initSearchRv() {
        mViewBinding.rvSearch.layoutManager = LinearLayoutManager(requireContext())

        mViewBinding.rvSearch.adapter =
            object : CommonAdapter<NovelWrap>(ListHelper.getSimpleItemCallback(), BR.item, itemClickListener = { _, _, data, _ ->
                val url = mViewModel.url.plus("&n=").plus(data.n)
                DetailFragment.start(this@SearchFragment, null, url)
            }) {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_search_book
            }

        mViewModel.novelList.observe(viewLifecycleOwner) { list ->
            LogHolder.log(
                "list====>" + KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(List::class.java).toJson(list)
            )
            val mAdapter = mViewBinding.rvSearch.adapter as CommonAdapter<NovelWrap>
            mAdapter.submitList(list.toMutableList())
            // The empty-result label is shown only when the returned list has no items.
            mViewBinding.tvResultEmpty.visibility =
                if (list.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun initSearchEt() {
        mViewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    onClickSearch()
                }
            }
            // Returning false means the listener does not consume the action, so the editor's
            // default handling still runs after the search.
            return@setOnEditorActionListener false
        }
    }

    fun onClickClearEt() {
        // The query is cleared to an empty string rather than null, so onClickSearch will fall
        // back to the default keyword.
        mViewModel.searchStr.value = ""
    }

    fun onClickClearHistory() {
        bindDialog {
            withLayoutId(R.layout.dialog_tip)
            // The tip dialog cannot be dismissed by the back key or an outside touch. It is shown
            // with showAllowingStateLoss, so it can open even after the fragment's state is saved.
            withCancelable(false)
            withCanceledOnTouchOutside(false)
            withDimAmount(0.5f)
            initWithContext {
                TipDialogInitializer(this@SearchFragment)
            }
        }.showAllowingStateLoss(this)
    }

    fun onClickSearch() {
        var key: String? = mViewModel.searchStr.value ?: ""
        // A null or empty query is replaced by the search_default string resource, so both history
        // and search always get a non-empty key.
        if (key.isNullOrEmpty()) {
            key = getString(io.legado.app.R.string.search_default)
        }
        mViewModel.insertHistory(key)
        // History is saved first, then the history panel is hidden and the results container is
        // shown while the search runs.
        mViewBinding.llHistory.visibility = View.GONE
        mViewModel.searchNovel(key)
        mViewBinding.flSearch.visibility = View.VISIBLE
    }
}
