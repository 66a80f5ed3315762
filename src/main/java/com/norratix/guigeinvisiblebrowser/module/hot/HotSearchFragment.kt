/*
 * Shows a list of trending search terms in a RecyclerView and opens a tapped term as a web search.
 * Once the view exists, the view model's hotSearch LiveData is observed and each list it emits is
 * pushed into the adapter. A click reads the term at the clicked position back from that same
 * LiveData, so the adapter and the LiveData must keep the same order. Instances come from the
 * fragment manager's FragmentFactory with an empty arguments bundle.
 */
package com.norratix.guigeinvisiblebrowser.module.hot

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norratix.guigeinvisiblebrowser.data.adapter.HotSearchListAdapter
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHotSearchNewBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotSearchFragment : MYBaseFragment<FragmentHotSearchNewBinding, HotSearchViewModel>() {
    override val mViewModel: HotSearchViewModel by viewModel()
    /**
     * The adapter is created by the factory object on first access and belongs to the fragment, so
     * it is reused when the view is recreated.
     */
    private val hotSearchListAdapter by lazy(HotSearchAdapterFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.onClickListener = this
        mViewBinding.onClickListener = this
        // The adapter is attached to the RecyclerView before the observer starts feeding it lists.
        initListener()
        addObserve()
    }

    fun rollToFirst() {
        mViewBinding.rvHot.scrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
    }


    private fun addObserve() {
        mViewModel.hotSearch.observe(viewLifecycleOwner) {
            // A null value clears the list instead of leaving stale terms.
            hotSearchListAdapter.setList(it ?: emptyList())
        }
    }

    private object HotSearchAdapterFactory : () -> HotSearchListAdapter {
        override fun invoke(): HotSearchListAdapter {
            return HotSearchListAdapter()
        }
    }

    private fun initListener() {
        mViewBinding.rvHot.adapter = hotSearchListAdapter
        hotSearchListAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.hotSearch.value?.get(position)?.also {
                // The term is URL-encoded so that spaces and non-ASCII characters survive the
                // query string, so "a b" becomes "a%20b".
                OpenWebFragment.start(
                    this,
                    it,
                    "https://www.baidu.com/s?wd=" +  Uri.encode(it)
                )
            }
        }
    }

    companion object {
        /** The hot search list's observer hands each value to [callback]. */
        @JvmStatic
        fun observeWith(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        fun getInstance(fragmentManager: FragmentManager): Fragment {
            // The fragment is built by class name through the FragmentFactory, and its arguments
            // are set to an empty Bundle so they are non-null.
            return fragmentManager.fragmentFactory.instantiate(HotSearchFragment::class.java.classLoader!!, HotSearchFragment::class.java.name)
                .apply {
                    arguments = Bundle()
                }
        }

    }
}
