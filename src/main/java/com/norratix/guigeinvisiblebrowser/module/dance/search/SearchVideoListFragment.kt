/*
 * Shows the results for one search title in a vertical list with no load-more. The Bundle given to
 * start becomes the fragment arguments. Koin passes those arguments to SearchVideoListViewModel,
 * whose bundleTitle labels the header. onActivityCreated binds the layout and starts onFetchData,
 * and an empty result shows R.layout.empty_layout. Tapping a video opens VideoDetailNewActivity
 * with that video's id.
 */
package com.norratix.guigeinvisiblebrowser.module.dance.search

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.BR
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchVideoListviewBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import stateview.StateView

/**
 * 搜索视频
 */
class SearchVideoListFragment :
    MYBaseListFragment<FragmentSearchVideoListviewBinding, SearchVideoListViewModel, VideoBean>() {

    /**
     * The arguments are read lazily, when mViewModel is first used. They must already be set by
     * the time onActivityCreated touches it.
     */
    override val mViewModel by viewModel<SearchVideoListViewModel>(parameters = {
        parametersOf(arguments)
    })

    /**
     * Passing this as onItemClickListener routes each row tap to onItemClick below.
     */
    override val mAdapter =
        object : CommonAdapter<VideoBean>(
            ListHelper.getSimpleItemCallback(),
            BR.item,
            onItemClickListener = this
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_video_recommend
            }
        }

    companion object {
        fun start(any: Any, bundle: Bundle) {
            FragmentLauncher.from(any).startFragment(SearchVideoListFragment::class.java, bundle)
        }
    }

    /**
     * NONE means the list does not ask for further pages when scrolled to the end.
     */
    override fun getLoadMoreType() = LoadMoreType.NONE

    override fun isSupportToolbar() = false

    override fun getStateViewBuilder(): StateView.Builder {
        return super.getStateViewBuilder().apply {
            emptyViewResId = R.layout.empty_layout
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // The back action finishes the activity, and the header title comes from the view model.
        mViewBinding.headerLayout.setLeftCenter({ activity?.finish() }, mViewModel.bundleTitle)

        // Data is fetched each time onActivityCreated runs.
        mViewModel.onFetchData()
    }

    override fun onItemClick(
        itemView: View,
        view: View,
        item: VideoBean,
        position: Int
    ) {
        val bundle = Bundle()
        // The !! means an item with a null id throws here instead of opening a detail screen.
        bundle.putInt("intent_video_detail_id", item.id!!)
        VideoDetailNewActivity.start(this, bundle)
    }
}
