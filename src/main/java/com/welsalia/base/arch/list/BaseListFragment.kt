package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import stateview.StateView

/**
 * List screen: the first RecyclerView of the layout shows mAdapter, gets the view model's list on
 * every change and, unless getLoadMoreType() is NONE, asks for the next page at the end of the list.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMFragment<VB, VM>(), CommonAdapter.OnItemClickListener<T> {

    abstract val mAdapter: CommonAdapter<T>

    lateinit var mRecyclerView: RecyclerView

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    /** Sets how many columns each row of a grid list spans; every row takes one by default. */
    open fun setGridSpanSizeLookup(gridLayoutManager: GridLayoutManager) {}

    /** The empty state of the page; a builder without a layout shows none. */
    open fun getStateViewBuilder(): StateView.Builder = StateView.Builder()

    private var stateView: StateView? = null

    /** The layout's pull-to-refresh view, if it has one. */
    val mRefreshLayout: SwipeRefreshLayout?
        get() = findFirst(mViewBinding.root, SwipeRefreshLayout::class.java)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mRecyclerView = findFirst(mViewBinding.root, RecyclerView::class.java)
            ?: throw IllegalStateException("$TAG: the layout has no RecyclerView")
        mRecyclerView.layoutManager = getLayoutManager().also { if (it is GridLayoutManager) setGridSpanSizeLookup(it) }
        mRecyclerView.adapter = mAdapter
        stateView = getStateViewBuilder().build(mRecyclerView)
        if (getLoadMoreType() != LoadMoreType.NONE) {
            mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) mViewModel.onLoadMore()
                }
            })
        }
        mViewModel.listData.observe(viewLifecycleOwner) { onListChanged(it) }
        // A pull on the refresh view refreshes the list; its spinner stops when the refresh ends.
        mRefreshLayout?.setOnRefreshListener { mViewModel.onRefresh() }
        mViewModel.mRefresh.observe(viewLifecycleOwner) {
            stateView?.showLoading(it)
            if (!it) mRefreshLayout?.isRefreshing = false
        }
    }

    open fun onListChanged(list: List<T>) {
        mAdapter.submitList(list as List<T & Any>)
        stateView?.showEmpty(list.isEmpty())
    }

    companion object {
        @JvmStatic
        fun <T> onListChanged(fragment: BaseListFragment<*, *, T>, list: List<T>) {
            fragment.onListChanged(list)
        }
    }
}

/** The first view of [type] in [view]'s tree (the list, its pull-to-refresh view), if any. */
internal fun <V : View> findFirst(view: View, type: Class<V>): V? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findFirst(view.getChildAt(i), type)?.let { return it }
        }
    }
    return null
}
