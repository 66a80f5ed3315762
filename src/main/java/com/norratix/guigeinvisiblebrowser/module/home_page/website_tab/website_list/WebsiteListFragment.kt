/*
 * Shows the navigation entries of one category as a five-column grid and lets the user mark an
 * entry as collected by tapping it. getInstance stores the tab position in the fragment arguments,
 * and the Koin-built WebsiteListViewModel receives those arguments and keeps only the entries
 * whose category_id equals that position. onFragmentCreated wires the data binding, then asks the
 * view model to load the list in a single pass.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.getCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.databinding.WebsiteFragmentListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class WebsiteListFragment : MYBaseListFragment<WebsiteFragmentListBinding, WebsiteListViewModel, Nav>() {

    companion object {
        fun start(any: Any) {
            FragmentLauncher.with(any)
                .start(WebsiteListFragment::class.java, null)
        }

        /**
         * Instantiates through the manager's FragmentFactory and passes the position under
         * "position", the key WebsiteListViewModel reads with getInt, so both sides must keep the
         * same key.
         */
        fun getInstance(fragmentManager: FragmentManager, position: Int): Fragment {
            val fragment = fragmentManager.fragmentFactory.instantiate(
                WebsiteListFragment::class.java.classLoader,
                WebsiteListFragment::class.java.name
            )
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Set --------------------------
    override fun isSupportToolbar() = false

    override val mAdapter: CommonAdapter<Nav> = getCommonAdapter(R.layout.item_website)

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
    }

    override val mViewModel: WebsiteListViewModel by viewModel {
        // The arguments Bundle becomes the view model's bundle constructor parameter, which is
        // where the category position is read from.
        parametersOf(arguments)
    }

    override fun getLoadMoreType(): LoadMoreType {
        // No paging: loadList returns the whole filtered list at once.
        return LoadMoreType.NONE
    }

    // Init -----------------------
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Binding
        mViewBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            page = this@WebsiteListFragment
            viewModel = mViewModel
        }

        // Triggers loadList; with position 2, only entries with category_id 2 reach the adapter.
        mViewModel.onFetchData()

        // Tool
        mToolBar?.title = ""
    }

    // System ---------------------
    override fun onItemClick(itemView: View, view: View, t: Nav, position: Int) {
        // Only entries not yet collected are changed, so a second tap does nothing and the
        // timestamp keeps the time of the first collection.
        if (!t.collectStatus) {
            t.collectStatus = true
            t.timestamp = Date().time
            t.save()
            // Rebinds just the tapped cell so it shows the new collectStatus.
            mAdapter.notifyItemChanged(position)
        }
    }

}
