/*
 * Lists the backup's images on one pager page. The page's own view model comes from Koin, while
 * the list and the select-all flag come from the shared BackupViewModel. Select-all is forwarded
 * to the adapter, and each imageFiles emission toggles the empty text and replaces the list.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import android.view.View
import com.valtevio.chatrecordbackupassistant.databinding.FragmentImageBinding
import com.valtevio.chatrecordbackupassistant.ui.adapter.ImageVideoAdapter
import com.valtevio.chatrecordbackupassistant.ui.base.BaseFragment
import com.valtevio.chatrecordbackupassistant.util.AdapterBindingUtil
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.ImageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The images page of the backup history: the backed-up images, multi-select.
 */
class ImageFragment : BaseFragment<FragmentImageBinding, ImageViewModel>() {

    private val imageViewModel: ImageViewModel by viewModel()

    /**
     * The lookup is lazy and runs on first access; it throws IllegalStateException when no
     * enclosing BaseVMFragment or BaseVMActivity holds a BackupViewModel.
     */
    private val backupViewModel: BackupViewModel by autoSharedViewModelOrThrow()

    private val adapter by lazy { ImageVideoAdapter() }

    override val mViewModel: ImageViewModel
        get() = imageViewModel

    override fun initViews() {
        binding.onClickListener = this
        binding.viewModel = viewModel
    }

    override fun initParams() {
        binding.rvImage.adapter = adapter
    }

    override fun initData() {}

    override fun initListener() {}

    override fun addObserve() {
        backupViewModel.selectAllState.observe(this) { adapter.selectAll(it) }
        backupViewModel.imageFiles.observe(this) {
            binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            AdapterBindingUtil.setList(adapter, it)
        }
    }
}
