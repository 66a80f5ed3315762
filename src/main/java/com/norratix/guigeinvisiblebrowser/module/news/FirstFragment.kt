/*
 * Shows a news list for one category and opens a tapped item in the web page screen. getInstance
 * stores the category flag under "select_type", and FirstViewModel reads that same key back.
 * onActivityCreated binds the layout, asks the view model to load, and observes newsList. Each
 * value the observer receives gets a brand-new adapter, and that adapter is set on rvNews. The
 * fragment holds one native-ad helper, which is created lazily.
 */
package com.norratix.guigeinvisiblebrowser.module.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList
import com.norratix.guigeinvisiblebrowser.databinding.FragmentFirstBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstFragment : MYBaseFragment<FragmentFirstBinding, FirstViewModel>() {

    /**
     * Stays null until showNativeAd first runs. After that the same helper is kept for the life of
     * this fragment instance.
     */
    private var mNativeAdHelper: AhzyNativeAdHelper? = null

    companion object {
        /** The news list's observer hands each value to [callback]. */
        @JvmStatic
        fun dispatchObserved(value: Any?, callback: (Any?) -> Unit) {
            // Calls callback once, right away and on the calling thread, passing value through
            // unchanged.
            callback(value)
        }


        fun start(any: Any) {
            FragmentLauncher.Companion.create(any).startFragment(FirstFragment::class.java, null)
        }

        fun getInstance(fragmentManager: FragmentManager, sendFlag: Int): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                FirstFragment::class.java.classLoader,
                FirstFragment::class.java.name
            )
                .also {
                    it.arguments = Bundle().apply {
                        // This key must match the one FirstViewModel.onPauseBundle reads.
                        // Otherwise the view model never gets the category.
                        putInt("select_type", sendFlag)
                    }
                }
        }
    }

    override val mViewModel: FirstViewModel by viewModel()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {
            page = this@FirstFragment
            viewModel = mViewModel
            lifecycleOwner = this@FirstFragment
        }
        // The request is started before the observer below is registered. LiveData still delivers
        // the latest value to an observer that is added later, so the result is not lost.
        mViewModel.getList()

        showNativeAd()

        // Every time a value arrives, a new adapter replaces the old one rather than diffing into
        // it. A null value is passed straight to submitList.
        mViewModel.newsList.observe(this.viewLifecycleOwner) {
            mViewBinding.rvNews.adapter = createNewsAdapter().apply {
                submitList(it)
            }
        }

    }

    private fun showNativeAd() {
        // Makes repeated calls reuse the existing helper instead of creating another one.
        if (mNativeAdHelper == null) {
            mNativeAdHelper = AhzyNativeAdHelper(requireActivity())
        }
    }

    private fun createNewsAdapter(): CommonAdapter<NewsList> {
        return object : CommonAdapter<NewsList>(
            ListHelper.getSimpleItemCallback<NewsList>(),
            1,
            21,
            onItemClick = { itemView, _, t, position ->
                OpenWebFragment.startWeb(this@FirstFragment, t.contId, t.title)
            }) {

            override fun getLayoutId(viewType: Int): Int = R.layout.item_news
        }
    }
}
