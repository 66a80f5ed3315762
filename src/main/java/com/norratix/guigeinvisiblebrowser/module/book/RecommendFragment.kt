/*
 * Shows a recommendation page with three two-column grids and an ad container. Each grid gets its
 * own adapter and observes one of the view model's three recommendation LiveData lists, so
 * initRecommendData only has to set those values. Tapping a card opens DetailFragment for that
 * novel. After the grids are wired, DialogHelper.showAd is asked to fill adContainer, and
 * getInstance builds the fragment through the manager's fragment factory without arguments.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.databinding.FragmentRecommendBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.lbj.licommon.help.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendFragment : MYBaseFragment<FragmentRecommendBinding, RecommendViewModel>() {

    override fun isSupportToolbar() = false

    override val mViewModel: RecommendViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        // Each call pairs one RecyclerView with one of the view model's lists and creates a
        // separate adapter instance, so the three sections update independently.
        initRv(mViewBinding.rvRecommend1, mViewModel.recommendList1)
        initRv(mViewBinding.rvRecommend2, mViewModel.recommendList2)
        initRv(mViewBinding.rvRecommend3, mViewModel.recommendList3)

        mViewModel.initRecommendData()

        DialogHelper.showAd(this, mViewBinding.adContainer)
    }

    private fun initRv(recyclerView: RecyclerView, list: MutableLiveData<List<Novel>>) {
        // A span count of 2 lays items out two per row; for example, five novels fill three rows,
        // with the last row holding a single card.
        recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        recyclerView.adapter =
            object : CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), 29, onItemClickListener = { _, _, item, _ ->
                DetailFragment.start(this, item)
            }) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_recommend
                }
            }

        // The lambda captures this call's recyclerView, so each grid receives only its own list,
        // and viewLifecycleOwner stops delivery after the view is destroyed.
        list.observe(viewLifecycleOwner) {
            (recyclerView.adapter as CommonAdapter<Novel>).submitList(it)
        }
    }

    companion object {
        /** A section list's observer hands each value to [callback]. */
        @JvmStatic
        fun invokeCallback(value: Any?, callback: (Any?) -> Unit) {
            // Runs the callback synchronously on the caller's thread with the value unchanged.
            callback(value)
        }


        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(RecommendFragment::class.java, null)
        }

        /**
         * Unlike NovelListFragment.getInstance, no arguments bundle is set, so the fragment
         * carries no category.
         */
        fun getInstance(fragmentManager: FragmentManager): Fragment {
            val fragment = fragmentManager.fragmentFactory.instantiate(
                RecommendFragment::class.java.classLoader!!,
                RecommendFragment::class.java.name
            )
            return fragment
        }
    }
}
