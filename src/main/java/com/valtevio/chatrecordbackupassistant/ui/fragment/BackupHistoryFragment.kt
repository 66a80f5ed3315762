/*
 * Hosts the backup history screen as tabs over a ViewPager2 that cannot be swiped. Two sources, an
 * app-wide loadRequest and the view model's type, each trigger loadFiles whenever they emit. Each
 * typeNames emission builds new image, video, audio and file fragments, installs a new pager
 * adapter and binds the tab layout with titles from the emitted names. The tip icon's clicks go to
 * a DispatchClickListener built with this fragment and 1.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import com.norratix.guigeinvisiblebrowser.module.splash.DispatchClickListener
import com.valtevio.chatrecordbackupassistant.app.MyApplication
import com.valtevio.chatrecordbackupassistant.databinding.FragmentBackupHistoryBinding
import com.valtevio.chatrecordbackupassistant.ui.activity.TabTitleBinder
import com.valtevio.chatrecordbackupassistant.ui.adapter.BackupHistoryFragmentAdapter
import com.valtevio.chatrecordbackupassistant.ui.base.BaseFragment
import com.valtevio.chatrecordbackupassistant.util.TabViewPagerUtil
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupHistoryFragment : BaseFragment<FragmentBackupHistoryBinding, BackupViewModel>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

    }

    /**
     * Koin creates this BackupViewModel with this fragment as its scope.
     */
    private val backupViewModel: BackupViewModel by viewModel()

    override val mViewModel: BackupViewModel
        get() = backupViewModel

    override fun initParams() {
        // This blocks swipe gestures, so the user cannot move between pages by dragging the pager.
        binding.vpBackup.isUserInputEnabled = false
    }

    override fun initViews() {
        binding.setOnClickListener(this)
        binding.viewModel = viewModel
        mViewBinding.ivTip.setOnClickListener(DispatchClickListener(this, 1))
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun addObserve() {
        // The application instance exposes a shared loadRequest, so a request raised elsewhere in
        // the app reloads files here as long as this fragment's lifecycle is observing.
        MyApplication.instance().loadRequest.observe(this) {
            (viewModel as BackupViewModel).loadFiles()
        }
        (viewModel as BackupViewModel).type.observe(this) {
            (viewModel as BackupViewModel).loadFiles()
        }


        (viewModel as BackupViewModel).typeNames.observe(this) {

            // Each typeNames emission creates fresh fragment instances, so earlier pages and their
            // state are replaced rather than reused.
            val fragments = listOf(
                ImageFragment(),
                VideoFragment(),
                AudioFragment(),
                FileFragment()
            )
            //初始化ViewPager2
            binding.vpBackup.adapter = BackupHistoryFragmentAdapter(this, fragments)
            //将tabLayout和ViewPager2绑定
            TabViewPagerUtil.bindTabs(
                binding.tlTab, binding.vpBackup,
                TabTitleBinder(it)
            )
        }
    }
}
