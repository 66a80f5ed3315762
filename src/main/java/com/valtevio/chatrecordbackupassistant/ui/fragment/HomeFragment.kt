package com.valtevio.chatrecordbackupassistant.ui.fragment

import androidx.core.os.bundleOf
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.valtevio.chatrecordbackupassistant.databinding.FragmentHomeBinding
import com.valtevio.chatrecordbackupassistant.ui.activity.BackupActivity
import com.valtevio.chatrecordbackupassistant.ui.base.BaseFragment
import com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The backup tab of the main tab host: backs up the chat files of QQ (type 1) or WeChat (type 2),
 * or opens the backup records.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private val homeViewModel: HomeViewModel by viewModel()

    override val mViewModel: HomeViewModel
        get() = homeViewModel

    override fun initParams() {}

    override fun initViews() {
        binding.onClickListener = this
        binding.viewModel = viewModel
    }

    override fun initData() {}

    override fun initListener() {
        binding.tvBackupQq.setOnClickListener { openBackup(1) }
        binding.tvBackupWechat.setOnClickListener { openBackup(2) }
        binding.tvBackupHistory.setOnClickListener { openBackupHistory(1) }
    }

    override fun addObserve() {}

    companion object {
        /** Named, not linked: the history page compiles with the app's splash package, which refers back to it. */
        const val BACKUP_HISTORY = "com.valtevio.chatrecordbackupassistant.ui.fragment.BackupHistoryFragment"
    }

    /** BackupViewModel reads "type" from the extras or arguments: 1 is QQ, any other value WeChat. */
    private fun openBackup(type: Int) {
        FragmentLauncher(this).startActivity(BackupActivity::class.java, bundleOf("type" to type))
    }

    private fun openBackupHistory(type: Int) {
        FragmentLauncher(this).startFragment(BACKUP_HISTORY, FragmentAttachActivity::class.java, bundleOf("type" to type))
    }
}
