/*
 * Lists backed-up audio files. The fragment owns its AudioViewModel, but its data and select-all
 * state come from a BackupViewModel obtained through autoSharedViewModelOrThrow. Each audioFiles
 * update toggles the empty label and replaces the adapter's items, and each selectAllState value
 * is forwarded to the adapter's selectAll. One adapter is built on first access and attached to
 * the list in initParams, and initListener makes an item's auto-select callback mark that
 * BackupFile.
 */
package com.valtevio.chatrecordbackupassistant.ui.fragment

import android.view.View
import com.valtevio.chatrecordbackupassistant.databinding.FragmentAudioBinding
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.model.FileType
import com.valtevio.chatrecordbackupassistant.ui.adapter.AudioAdapter
import com.valtevio.chatrecordbackupassistant.ui.base.BaseFragment
import com.valtevio.chatrecordbackupassistant.util.setAutoSelectListener
import com.valtevio.chatrecordbackupassistant.util.setItems
import com.valtevio.chatrecordbackupassistant.viewmodel.AudioViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioFragment : BaseFragment<FragmentAudioBinding, AudioViewModel>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

    }

    private val audioViewModel: AudioViewModel by viewModel()

    /**
     * Audio data and selection state are read from this model and not from audioViewModel, so the
     * list follows whatever updates the shared BackupViewModel.
     */
    private val backupViewModel: BackupViewModel by autoSharedViewModelOrThrow()

    override val mViewModel: AudioViewModel
        get() = audioViewModel

    override fun initViews() {
        binding.setOnClickListener(this)
        binding.viewModel = viewModel
    }

    override fun addObserve() {
        backupViewModel.selectAllState.observe(this) {
            // Each emitted Boolean selects or clears every audio item at once.
            audioAdapter.selectAll(it)

        }


        backupViewModel.audioFiles.observe(this) {
            // An empty list shows the label; a non-empty list hides it.
            if (it.isEmpty()) {
                mViewBinding.tvEmpty.visibility = View.VISIBLE
            } else {
                mViewBinding.tvEmpty.visibility = View.GONE
            }
            // The empty label is set before the items are replaced, so each emission leaves the
            // label and the list consistent.
            audioAdapter.setItems(it)
        }
    }

    override fun initParams() {
        binding.rvAudio.adapter = audioAdapter
    }

    private val audioAdapterLazy by lazy {
        AudioAdapter(FileType.AUDIO.ordinal)
    }

    /**
     * The getter always returns the one lazily built instance, so initParams, the observers and
     * initListener all work on the same adapter.
     */
    val audioAdapter: AudioAdapter
        get() = audioAdapterLazy as AudioAdapter

    override fun initListener() {
        // The callback receives a position, and the item there is cast to BackupFile, so that cast
        // fails if the adapter ever holds anything else.
        audioAdapter.setAutoSelectListener {
            (audioAdapter.getItem(it) as BackupFile).setAutoSelect()
        }
    }

    override fun initData() {

    }
}
