/*
 * Lists saved Window rows in a two-column grid with no paging or toolbar, loaded through
 * WindowListViewModel. Clicks either delete one window, delete all of them, or switch to one. A
 * switch writes the window's index into MyApplication.loadCount and opens the home page or a web
 * page. Each Window row is paired with a file at imgPath, so every delete path removes the file
 * before the row.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.window_list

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
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.databinding.WindowFragmentListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment

import java.io.File
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

class WindowListFragment :
    MYBaseListFragment<WindowFragmentListBinding, WindowListViewModel, Window>() {

    override val mViewModel: WindowListViewModel by viewModel()

    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 2)

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override val mAdapter: CommonAdapter<Window> = getCommonAdapter(R.layout.item_window)

    override fun isSupportToolbar(): Boolean {
        return false
    }


    override fun onItemClick(itemView: View, view: View, t: Window, position: Int) {
        when (view.id) {
            R.id.item_cancel -> {
                // 删除文件
                val file = File(t.imgPath)
                if (file.exists()) {
                    file.delete()
                }
                // 同时删除本地数据
                t.delete()
                // 请求刷新
                mViewModel.onRefresh()
            }

            else -> {
                // position indexes the timestamp-sorted list from the view model, so loadCount
                // names this window's place in that order.
                MyApplication.loadCount.value = position
                // An empty url marks a home page window, as created by gotoHomePageActivity.
                // Otherwise name and url must be non-null.
                if (t.url == "") {
                    HomePageFragment.start(this)
                } else {
                    onToolbarBackPress()
                    OpenWebFragment.start(this, t.name!!, t.url!!)
                }
            }
        }
    }

    fun onClickClear() {
        // Runs over every row in the database, not just the loaded list, so rows added since the
        // last refresh are removed too.
        LitePal.findAll(Window::class.java).map {
            val file = File(it.imgPath)
            if (file.exists()) {
                file.delete()
            }
            it.delete()
        }
        // 将页面计数置零
        MyApplication.loadCount.value = 0
        onToolbarBackPress()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The lifecycle owner lets the layout's LiveData bindings update. page and viewModel
        // expose this fragment and its view model to the layout, then onFetchData starts the first
        // load.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
        mToolBar?.title = ""
    }

    fun gotoHomePageActivity() {
        val window = Window(Date().time, "首页", "")
        window.save()
        // The new window carries the current time, so it sorts last. With 3 windows already saved,
        // size is 4 and loadCount becomes 3, the new window's index.
        MyApplication.loadCount.value = LitePal.findAll(Window::class.java).size - 1
        HomePageFragment.start(this)
    }

    companion object {
        fun start(any: Any) {
            val launcher = FragmentLauncher.from(any)
            launcher.isInBackStack = true
            launcher.isReplace = true
            launcher.launch(WindowListFragment::class.java, null)
        }


        fun getInstance(fragmentManager: FragmentManager): Fragment {
            val fragment = fragmentManager.fragmentFactory.instantiate(
                WindowListFragment::class.java.classLoader!!,
                WindowListFragment::class.java.name
            )
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
