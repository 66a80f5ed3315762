package com.norratix.guigeinvisiblebrowser.module.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import statusbar.StatusBarUtil
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVideoBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment :
    MYBaseFragment<FragmentVideoBinding, VideoViewModel>() {
    private val viewModelLazy = viewModel<VideoViewModel>()

    override val mViewModel: VideoViewModel
        get() = viewModelLazy.value

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setTransparent(requireActivity())
        StatusBarUtil.setDarkMode(requireActivity())
        // Binding to the view lifecycle stops LiveData updates to the layout once the view is
        // destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // The type id is fixed here and the page count is the server's count of its videos; each
        // page builds its own item fragment from its position.
        val fragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mViewModel.total.value ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                return VideoDetailItemFragment.newInstance(position,"315873")
            }

        }
        // Registered before setCurrentItem so the jump to page 4 also reaches setPosition.
        mViewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewModel.position = position
            }
        })

        mViewModel.total.observe(viewLifecycleOwner) {
            mViewBinding.viewPager.adapter = fragmentStateAdapter

            // Must follow the adapter assignment, because ViewPager2 ignores setCurrentItem with no
            // adapter; past the item count it stops at the last page.
            mViewBinding.viewPager.setCurrentItem(4, false)
        }
        mViewModel.loadTotal("315873")
    }

}
