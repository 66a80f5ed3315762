/*
 * Shows the video page of the backup screen, listing the videoFiles of a BackupViewModel shared
 * through autoSharedViewModelOrThrow. It shows an empty hint when that list is empty, copies the
 * shared select-all state onto the adapter, and toggles an item's selection on tap. The base
 * fragment's hooks set the adapter on the recycler view, bind this fragment and its own
 * VideoViewModel to the layout, and register the listeners and observers.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import android.view.View
import com.valtevio.chatrecordbackupassistant.databinding.FragmentVideo1Binding
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.ui.adapter.ImageVideoAdapter
import com.valtevio.chatrecordbackupassistant.ui.base.BaseFragment
import com.valtevio.chatrecordbackupassistant.util.AdapterBindingUtil
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.VideoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BaseFragment<FragmentVideo1Binding, VideoViewModel>() {

    val viewModelLazy by viewModel<VideoViewModel>()

    private val backupViewModelLazy by autoSharedViewModelOrThrow<BackupViewModel>()

    /**
     * Kept as a Lazy so the adapter is created once on first use and shared by initParams, the
     * observers and the click listener.
     */
    private val adapterLazy = lazy {
        ImageVideoAdapter()
    }

    private val adapter: ImageVideoAdapter by adapterLazy

    override val mViewModel: VideoViewModel
        get() = viewModelLazy

    override fun addObserve() {
        backupViewModelLazy.selectAllState.observe(this) { isChecked ->
            adapter.selectAll(isChecked)
        }
        backupViewModelLazy.videoFiles.observe(this) { videos ->
            (mViewBinding as FragmentVideo1Binding).tvEmpty.visibility =
                if (videos.isEmpty()) View.VISIBLE else View.GONE
            AdapterBindingUtil.setList(adapter, videos)
        }
    }

    override fun initParams() {
        (binding as FragmentVideo1Binding).rvVideo.setAdapter(adapter)
    }

    override fun initViews() {
        (binding as FragmentVideo1Binding).onClickListener = this
        (binding as FragmentVideo1Binding).viewModel = viewModel as VideoViewModel
    }

    override fun initData() {}

    override fun initListener() {
        AdapterBindingUtil.setOnItemClick(adapter, { index: Int ->
            val isSelect: Boolean = (adapter.getItem(index) as BackupFile).isSelect().get()
            (adapter.getItem(index) as BackupFile).setAutoSelect()
        })
    }
}
