/*
 * Hosts the backup pages for one chat app, with its view model resolved by Koin. At data init, the
 * storage check sets backupEnabled. Each change of type reloads the files. Each change of
 * typeNames rebuilds the pager with four page fragments and binds the tab titles. onDestroy
 * cancels the reward countdown if one is running.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import androidx.core.content.ContextCompat
import com.valtevio.chatrecordbackupassistant.databinding.ActivityBackupBinding
import com.valtevio.chatrecordbackupassistant.ui.adapter.BackupHistoryFragmentAdapter
import com.valtevio.chatrecordbackupassistant.ui.base.BaseActivity
import com.valtevio.chatrecordbackupassistant.ui.fragment.AudioFragment
import com.valtevio.chatrecordbackupassistant.ui.fragment.FileFragment
import com.valtevio.chatrecordbackupassistant.ui.fragment.ImageFragment
import com.valtevio.chatrecordbackupassistant.ui.fragment.VideoFragment
import com.valtevio.chatrecordbackupassistant.util.TabViewPagerUtil
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The backup screen of one chat app (extra "type": 1 QQ, 2 WeChat): the files by kind, select all,
 * the storage permission row, and the backup button (behind the reward dialog unless audit mode).
 */
class BackupActivity : BaseActivity<ActivityBackupBinding, BackupViewModel>() {

    private val backupViewModel: BackupViewModel by viewModel()

    override val mViewModel: BackupViewModel
        get() = backupViewModel

    /** The reward dialog's countdown, kept so its close button can cancel it. */
    var countDownTimer: CountDownTimer? = null

    override fun initPreData() {}

    override fun initView() {
        binding.onClickListener = this
        binding.viewModel = viewModel
        // Swiping is turned off, so the page changes by tab selection, which the mediator sets
        // programmatically.
        binding.vpBackup.isUserInputEnabled = false
    }

    override fun initData() {
        // The permission is read only at this point; nothing in this file checks it again after
        // the user grants it.
        viewModel.backupEnabled.value = hasStoragePermission()
    }

    override fun initListener() {}

    override fun addObserve() {
        // LiveData replays its current value when observation starts, so a type that is already
        // set triggers a load at once.
        viewModel.type.observe(this) { viewModel.loadFiles(chatFiles = true) }
        viewModel.typeNames.observe(this) {
            // Every typeNames emission builds a fresh adapter with new fragment instances, which
            // replaces the old pages. The list order (image, video, audio, file) fixes the
            // positions that the tab strategy names.
            binding.vpBackup.adapter = BackupHistoryFragmentAdapter(
                this, listOf(ImageFragment(), VideoFragment(), AudioFragment(), FileFragment())
            )
            // This runs after the adapter is assigned because TabLayoutMediator.attach throws if
            // the pager has no adapter.
            TabViewPagerUtil.bindTabs(binding.tlTab, binding.vpBackup, TabTitleBinder(it))
        }
    }

    /**
     * On API 30 (R) and above, backup needs all-files access; below that, it needs the
     * WRITE_EXTERNAL_STORAGE runtime grant.
     */
    private fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    override fun onDestroy() {
        // Stops the countdown so its callbacks do not fire on a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
