/*
 * Search entry screen for dance videos. Each search path (a preset tag, a hot-list item, or the
 * typed query) ends in the same step: it puts one title string under "intent_search_title" in a
 * Bundle and opens SearchVideoListFragment with it. onActivityCreated binds the layout to this
 * fragment and its view model, fills the tag flow layout from a fixed local array, and gives the
 * second flow layout an adapter over the view model's hot list. The layout calls
 * onClickBlackListener and onClickSearchListener through the page binding.
 */
package com.norratix.guigeinvisiblebrowser.module.dance.search

import android.os.Bundle
import android.view.View
import android.widget.TextView

import statusbar.StatusBarUtil

import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.BR
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.dance.HotBean
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchVideoBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.util.CountFormatter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

import toast.ToastUtil

/**
 * 搜索视频
 */
class SearchVideoFragment :
    MYBaseFragment<FragmentSearchVideoBinding, SearchVideoViewModel>() {

    /**
     * Resolved through Koin with no parameters, unlike the list screen's view model.
     */
    override val mViewModel: SearchVideoViewModel by viewModel()

    companion object {

        // The receiver is handed to FragmentLauncher.from, and no arguments Bundle is passed.
        fun start(any: Any) {
            FragmentLauncher.from(any)
                .startFragment(SearchVideoFragment::class.java, null)

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setup(activity)
        // Setting the lifecycle owner lets bound LiveData in the layout update while this fragment
        // is active.
        mViewBinding.lifecycleOwner = this
        // Exposing the fragment as page lets the layout reach the click handlers below.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        val data = arrayOf(
            "广场舞教学", "民族舞", "好身材", "DJ", "曳步舞", "初学者",
            "正面", "背面", "完整版", "红歌", "民族舞", "全身燃脂"
        )

        // Each tag view is inflated fresh and filled from the same array that the click handler
        // reads by position. The two stay aligned as long as both index data.
        mViewBinding.flowLayout.adapter = object : TagAdapter<String>(data) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val inflate = View.inflate(requireContext(), R.layout.layout_search_flow_item, null)
                inflate.findViewById<TextView>(R.id.text)!!
                    .text = data[position]
                return inflate
            }
        }

        // The tag's own text becomes the search title. Returning true reports the tap as handled.
        mViewBinding.flowLayout.setOnTagClickListener(TagFlowLayout.OnTagClickListener { view, position, parent ->
            val bundle = Bundle()
            bundle.putString("intent_search_title", data[position])
            SearchVideoListFragment.start(this, bundle)
            return@OnTagClickListener true
        })

        mViewBinding.flowLayout1.run {

            // Hot items carry their own titles. A click searches by item.title, so it follows the
            // same path as a tag tap.
            adapter = object : CommonAdapter<HotBean>(
                ListHelper.getSimpleItemCallback(),
                BR.viewModel,
                onItemClickListener = { _, _, item, _ ->
                    val bundle = Bundle()
                    bundle.putString("intent_search_title", item.title)
                    SearchVideoListFragment.start(this@SearchVideoFragment, bundle)
                }
            ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_flow_video_layout
                }
            }.apply {
                // The hot list is submitted once, when the adapter is created. This code does not
                // submit it again afterwards.
                submitList(mViewModel.hotList)
            }
        }
    }

    override fun isSupportToolbar() = false

    /**
     * Closes the whole hosting activity rather than popping only this fragment.
     */
    fun onClickBlackListener(view: View) {
        activity?.finish()
    }

    fun onClickSearchListener(view: View) {
        // The text is trimmed first, so input made only of spaces reaches the check as an empty
        // string.
        val content = mViewBinding.editContent.text.toString().trim()
        if(CountFormatter.isEmpty(content)) {
            ToastUtil.show(this,"搜索内容不能为空~")
            return
        }

        val bundle = Bundle()
        bundle.putString("intent_search_title", content)
        SearchVideoListFragment.start(this, bundle)
    }
}
