/*
 * Lists the backup's document files on one pager page. The page's own view model comes from Koin.
 * The file list and the select-all flag come from the BackupViewModel held by an enclosing
 * fragment or activity: select-all goes to the adapter, and each list emission toggles the empty
 * text.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import android.view.View
import com.valtevio.chatrecordbackupassistant.databinding.FragmentFileBinding
import com.valtevio.chatrecordbackupassistant.model.FileType
import com.valtevio.chatrecordbackupassistant.ui.adapter.AudioAdapter
import com.valtevio.chatrecordbackupassistant.ui.base.BaseFragment
import com.valtevio.chatrecordbackupassistant.util.setItems
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.FileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The documents page of the backup history: the other backed-up files, in the audio row layout.
 */
class FileFragment : BaseFragment<FragmentFileBinding, FileViewModel>() {

    private val fileViewModel: FileViewModel by viewModel()

    /**
     * The lookup is lazy and runs on first access; it throws IllegalStateException when no
     * enclosing BaseVMFragment or BaseVMActivity holds a BackupViewModel.
     */
    private val backupViewModel: BackupViewModel by autoSharedViewModelOrThrow()

    /**
     * Reuses the audio row adapter with FILE's ordinal as its type code, which is 3 given the
     * declared order IMAGE, VIDEO, AUDIO, FILE.
     */
    private val adapter by lazy { AudioAdapter(FileType.FILE.ordinal) }

    override val mViewModel: FileViewModel
        get() = fileViewModel

    override fun initViews() {
        binding.onClickListener = this
        binding.viewModel = viewModel
    }

    override fun initParams() {
        binding.rvFile.adapter = adapter
    }

    override fun initData() {}

    override fun initListener() {}

    override fun addObserve() {
        backupViewModel.selectAllState.observe(this) { adapter.selectAll(it) }
        backupViewModel.documentFiles.observe(this) {
            binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(it)
        }
    }
}
