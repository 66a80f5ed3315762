/*
 * Shows a two-column grid of videos for the id in the fragment arguments, and passes those
 * arguments to the view model as its saved state. The item adapter is wrapped in an AdFlowAdapter,
 * which is given a check that is true when the user is not VIP. Clicks and span sizes map wrapper
 * positions back with getRealPosition before they use the view model's data. A click opens the
 * detail activity at the video's real index.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.modulecommon.base.AdFlowAdapter
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVideoPagerBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.welsalia.base.arch.list.ListHelper
import com.lbj.licommon.help.VipHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import stateview.StateView

class VideoListFragment :
    MYBaseListFragment<FragmentVideoPagerBinding, VideoListViewModel, VideoBean>() {

    companion object {
        /**
         * The id is stored under "id"; the whole bundle becomes the view model's state further
         * down.
         */
        fun newInstance(id: String): VideoListFragment {
            val fragment = VideoListFragment()
            fragment.arguments = bundleOf(
                "id" to id
            )
            return fragment
        }
    }

    override fun onItemClick(
        itemView: View,
        view: View,
        item: VideoBean,
        position: Int
    ) {
        // position counts the wrapper's entries, so it is mapped to an index in the data list
        // first.
        val index = wrapAdapter.getRealPosition(position)
        VideoDetailActivity.start(
            this,
            index,
            mViewModel.pageTotal.value!!,
            mViewModel.typeId
        )
    }

    private val viewModelLazy = viewModel<VideoListViewModel>(state = { requireArguments() })

    override val mViewModel: VideoListViewModel
        get() = viewModelLazy.value


    override fun getStateViewBuilder(): StateView.Builder {
        val stateViewBuilder = super.getStateViewBuilder()
        stateViewBuilder.loadingLayoutId = io.legado.app.R.layout.dialog_loading_layout
        return stateViewBuilder
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }


    override val mAdapter: CommonAdapter<VideoBean> =
        object :
            CommonAdapter<VideoBean>(ListHelper.getSimpleItemCallback(), 11, onItemClickListener = this@VideoListFragment) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_video
            }

        }

    override fun isSupportToolbar(): Boolean {
        return false
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The list is given the wrapper rather than mAdapter, so every position it reports is a
        // wrapper position.
        mRecyclerView.adapter = wrapAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                bg.d.a(GlobalContext.get().get<Context>(), 10).toInt(),
                true
            )
        )
        // Sets mRefresh to true, then calls onRefresh to start the first load.
        mViewModel.mRefresh.value = true
        mViewModel.onRefresh()
    }


    /**
     * This is declared after mAdapter, so mAdapter is already initialised when the wrapper is
     * built.
     */
    private val wrapAdapter: AdFlowAdapter<VideoBean, BaseViewHolder<ViewDataBinding>> =
        AdFlowAdapter(mAdapter, { !VipHelper.isVip(requireContext()) })


    override fun setGridSpanSizeLookup(gridLayoutManager: GridLayoutManager) {
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = wrapAdapter.getItemViewType(position)
                // Entries of view type 3456 fill the whole row. Other entries take one column
                // unless their real position is at or past the end of the data list; for example,
                // with 10 videos, real position 10 also spans both columns.
                return when (itemViewType) {
                    3456 -> {
                        gridLayoutManager.spanCount
                    }

                    else -> {
                        if (wrapAdapter.getRealPosition(position) >= mViewModel.dataList.size)
                            gridLayoutManager.spanCount
                        else 1
                    }

                }
            }
        }
    }
}
