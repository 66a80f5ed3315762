/*
 * Shows the wallpaper choices as a three-column grid and saves the one the user taps.
 * onFragmentCreated binds the layout to this fragment and WallpaperListViewModel, then calls
 * onFetchData. Tapping an item writes its appBg to preferences and shows a toast. Load-more is
 * turned off, so no further pages are requested after that first fetch.
 */
package com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list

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
import com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper
import com.norratix.guigeinvisiblebrowser.databinding.WallpaperFragmentListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PreferenceUtils
import toast.ToastUtil

class WallpaperListFragment : MYBaseListFragment<WallpaperFragmentListBinding, WallpaperListViewModel, Wallpaper>() {

    companion object {

        fun start(any: Any) {
            FragmentLauncher.Companion.create(any).startFragment(WallpaperListFragment::class.java, null)
        }

        fun getInstance(fragmentManager: FragmentManager): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                WallpaperListFragment::class.java.classLoader,
                WallpaperListFragment::class.java.name
            )
                .also {
                    // The fragment gets an empty arguments Bundle, because the grid needs no
                    // launch parameters.
                    it.arguments = Bundle()
                }
        }
    }

    override val mViewModel: WallpaperListViewModel by viewModel()

    /**
     * Every row uses the item_wallpaper layout, and the generic helper builds the adapter.
     */
    override val mAdapter: CommonAdapter<Wallpaper> = getCommonAdapter(R.layout.item_wallpaper)

    override fun onItemClick(itemView: View, view: View, t: Wallpaper, position: Int) {
        val appBg = t.appBg
        // Store the chosen background under the "app_name" key
        context?.let { PreferenceUtils.put(it, "app_name", appBg) }
        ToastUtil.show(this, "设置成功")
    }

    /**
     * Builds a new three-column grid manager on every call.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)
    /**
     * NONE means no paging: the fixed wallpaper set comes back from one load.
     */
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The binding gets its lifecycle owner, page and view model before the fetch below is
        // started, so the layout can reach them.
        mViewBinding.apply {
            lifecycleOwner = this@WallpaperListFragment.viewLifecycleOwner
            page = this@WallpaperListFragment
            viewModel = mViewModel
        }
        // Starts loading the list once the view exists. The base list fragment goes on to display
        // it through mAdapter.
        mViewModel.onFetchData()
        mToolBar?.setTitle("")
    }
}
