package com.welsalia.base.arch.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType

/**
 * List screen as an activity, like BaseListFragment: the first RecyclerView of the layout shows
 * mAdapter, gets the view model's list on every change and, unless getLoadMoreType() is NONE, asks
 * for the next page at the end of the list.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMActivity<VB, VM>(), CommonAdapter.OnItemClickListener<T> {

    abstract val mAdapter: CommonAdapter<T>

    lateinit var mRecyclerView: RecyclerView

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRecyclerView = findFirst(mViewBinding.root, RecyclerView::class.java)
            ?: throw IllegalStateException("$TAG: the layout has no RecyclerView")
        mRecyclerView.layoutManager = getLayoutManager()
        mRecyclerView.adapter = mAdapter
        if (getLoadMoreType() != LoadMoreType.NONE) {
            mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) mViewModel.onLoadMore()
                }
            })
        }
        mViewModel.listData.observe(this) { onListChanged(it) }
        // As in BaseListFragment: a pull refreshes the list, and the spinner stops when it ends.
        findFirst(mViewBinding.root, SwipeRefreshLayout::class.java)?.let { layout ->
            layout.setOnRefreshListener { mViewModel.onRefresh() }
            mViewModel.mRefresh.observe(this) { if (!it) layout.isRefreshing = false }
        }
    }

    open fun onListChanged(list: List<T>) {
        @Suppress("UNCHECKED_CAST")
        mAdapter.submitList(list as List<T & Any>)
    }
}
