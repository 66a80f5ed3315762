/*
 * Shows one video sample. start puts the video under "item" and opens this fragment inside
 * FragmentAttachActivity, and the view model reads that item from the activity's intent extras.
 * onViewCreated then binds the view model, plays its url through a player from createPlayer, and
 * makes the setting button open a web page for the video's id.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import statusbar.StatusBarUtil
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoSampleRingtoneBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.util.createPlayer
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class VideoSampleRingtoneActivity :
    MYBaseFragment<ActivityVideoSampleRingtoneBinding, VideoSampleRingtoneViewModel>() {

    companion object {
        fun start(fragmentOrActivity: LifecycleOwner, item: VideoBean) {
            val launcher = FragmentLauncher.from(fragmentOrActivity)
            launcher.putExtra("item", item)
            launcher.startFragment(
                VideoSampleRingtoneActivity::class.java.name,
                FragmentAttachActivity::class.java,
                null
            )
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    // The view model state comes from the hosting activity's intent extras
    override val mViewModel: VideoSampleRingtoneViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment is its own view model owner. When the activity has no extras an empty
        // bundle is used, so url and id end up as empty strings.
        getViewModel(
            qualifier = null,
            state = { requireActivity().intent.extras ?: bundleOf() },
            owner = { ViewModelOwner.from(this, this) },
            clazz = VideoSampleRingtoneViewModel::class,
            parameters = null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both status bar calls act on the host activity, so they run once it exists, with the
        // toolbar already turned off above.
        StatusBarUtil.setTransparentStatusBar(requireActivity())
        StatusBarUtil.setStatusBarLightMode(requireActivity())
    }

    @UnstableApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.vm = mViewModel
        // Ties data binding to the view's lifecycle rather than the fragment's, so bindings stop
        // when the view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.icReturn.setOnClickListener {
            onToolbarBackPress()
        }
        mViewBinding.playerView.player = createPlayer(mViewModel.url)
        mViewBinding.setting.setOnClickListener {
            // Opens the page in a web fragment with the item's id as the videoId query value; an
            // empty id leaves that value blank.
            WebPageFragment.openWeb(
                view.context,
                "https://vring.kuyin123.com/friend/YOUR_CHANNEL_ID?videoId=${mViewModel.id}",
                "", false, null, true, true
            )
        }
    }
}
