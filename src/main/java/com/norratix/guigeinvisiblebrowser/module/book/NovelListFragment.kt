/*
 * Shows one category of novels as a vertical list. The fragment binds its view model to the
 * layout, sets up the RecyclerView, and then asks the view model to load data; the view model
 * publishes the result through LiveData, and the fragment pushes it into the adapter. getInstance
 * creates the fragment through the manager's fragment factory and stores the category under the
 * "NOVEL_TYPE" argument key, which NovelListViewModel reads in onPauseBundle. Tapping a row opens
 * DetailFragment for that novel.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.databinding.FragmentNovelListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NovelListFragment : MYBaseFragment<FragmentNovelListBinding, NovelListViewModel>() {

    override fun isSupportToolbar() = false

    override val mViewModel: NovelListViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        initRv()

        // Loads the list from a raw JSON resource chosen by the view model's type, so type must
        // already hold the category here; an empty or unknown type falls back to the romance list.
        mViewModel.initData()
    }

    private fun initRv() {
        mViewBinding.rvNovel.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvNovel.adapter =
            object : CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), 29, onItemClickListener = { _, _, item, _ ->
                DetailFragment.start(this, item)
            }) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_novel
                }
            }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and the
        // cast is needed because the adapter property is typed as the base RecyclerView adapter.
        mViewModel.novelList.observe(viewLifecycleOwner) {
            (mViewBinding.rvNovel.adapter as CommonAdapter<Novel>).submitList(it)
        }
    }

    companion object {

        /** The novel list's observer: hands each loaded list to the rows' adapter. */
        @Suppress("UNCHECKED_CAST")
        fun onNovelListChanged(fragment: NovelListFragment, list: List<*>) {
            (fragment.mViewBinding.rvNovel.adapter as CommonAdapter<Novel>).submitList(list as List<Novel>)
        }

        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(NovelListFragment::class.java, null)
        }

        /**
         * Going through the fragment factory rather than a constructor honours any custom factory
         * set on the manager, and the category travels in arguments, which survive fragment
         * re-creation.
         */
        fun getInstance(fragmentManager: FragmentManager, novelType: String): Fragment {
            val fragment = fragmentManager.fragmentFactory.instantiate(
                NovelListFragment::class.java.classLoader!!,
                NovelListFragment::class.java.name
            )
            val bundle = Bundle()
            bundle.putString("NOVEL_TYPE", novelType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
