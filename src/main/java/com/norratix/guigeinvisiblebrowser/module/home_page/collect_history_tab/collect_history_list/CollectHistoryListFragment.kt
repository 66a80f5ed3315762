/*
 * Shows SearchHistory records as a single unpaged list and handles taps on each item. The "more"
 * button opens a bottom dialog, the collect button toggles the record's collect flag, saves it and
 * reloads the list, and any other tap opens the record's page in OpenWebFragment. Instances come
 * from getInstance with a "position" argument, and Koin passes the arguments to the view model. On
 * creation the fragment starts the fetch and builds a draft record from the view model's nav, or
 * from its name and url when nav is null.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.getCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.databinding.CollectHistoryFragmentListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.rainy.dialog.bindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class CollectHistoryListFragment :
    MYBaseListFragment<CollectHistoryFragmentListBinding, CollectHistoryListViewModel, SearchHistory>() {
    override val mViewModel: CollectHistoryListViewModel by viewModel { parametersOf(arguments) }

    override val mAdapter: CommonAdapter<SearchHistory> = getCommonAdapter(R.layout.item_collect_history)

    override fun isSupportToolbar(): Boolean = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
        mToolBar?.setTitle("")
        // The draft has id 0 and the current time. The !! throws if isInvisibleMode holds no value
        // yet.
        mViewModel.searchHistory =
            SearchHistory(
                id = 0L,
                bgcolor = mViewModel.nav?.bgcolor ?: mViewModel.getRandomColor(),
                icon_url = mViewModel.nav?.icon_url ?: "",
                timestamp = Date().time,
                name = mViewModel.nav?.name ?: mViewModel.name,
                url = mViewModel.nav?.url ?: mViewModel.url,
                isInvisible = MyApplication.isInvisibleMode.value!!
            )

    }

    override fun onItemClick(itemView: View, view: View, t: SearchHistory, position: Int) {
        when (view.id) {
            R.id.delete -> {
                // A full-width sheet at the bottom; the binder receives this fragment, the tapped
                // record and its list position.
                bindDialog {
                    mLayoutRes = R.layout.dialog_collect_history_more_layout
                    mGravity = Gravity.BOTTOM
                    mWidthPercent = 1f
                    action(MoreDialogBinder(this@CollectHistoryListFragment, t, position))
                }.show(this)
            }

            R.id.collect -> {
                if (t.collectStatus) {
                    t.collectStatus = false
                    // LitePal's update skips fields that hold their default value, so false is
                    // saved only when it is marked with setToDefault.
                    t.setToDefault("collectStatus")
                } else {
                    t.collectStatus = true
                }
                // Saves by id, then refreshes so the list matches the stored flag.
                t.update(t.id)
                mViewModel.onRefresh()
            }

            else -> {
                // Throws if the record has no name or url.
                OpenWebFragment.start(this, t.name!!, t.url!!)
            }
        }
    }

    override fun getLoadMoreType(): LoadMoreType {
        // The whole list loads in one fetch, with no load-more.
        return LoadMoreType.NONE
    }

    companion object {

        /**
         * Starts without arguments, so no "position" reaches the view model.
         */
        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(CollectHistoryListFragment::class.java, null)
        }

        /**
         * Creates the fragment through the manager's FragmentFactory, the same way the system
         * recreates it, and stores the position in its arguments for the view model.
         */
        fun getInstance(fragmentManager: FragmentManager, position: Int): Fragment {
            val fragmentFactory = fragmentManager.fragmentFactory
            val classLoader = CollectHistoryListFragment::class.java.classLoader
            return fragmentFactory
                .instantiate(classLoader, CollectHistoryListFragment::class.java.name)
                .apply {
                    arguments = Bundle().apply {
                        putInt("position", position)
                    }
                }
        }
    }
}
