/*
 * Plays a video file with an ExoPlayer. The companion start method puts the path into the launch
 * extras under "BUNDLE_PLAYER_URL". The Koin view model receives those extras and exposes the path
 * as url. onActivityCreated builds the player, attaches it to the binding's playerView and starts
 * playback. The player lives from onActivityCreated until onDestroy releases it.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVideoPlayerBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseActivity
import params.BundleParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class VideoPlayerActivity : MYBaseActivity<FragmentVideoPlayerBinding, VideoPlayerViewModel>() {
    override val mViewModel by viewModel<VideoPlayerViewModel> { BundleParams.create(intent.extras) }

    companion object {
        fun start(any: Any, url: String) {
            FragmentLauncher.create(any).apply {
                put("BUNDLE_PLAYER_URL", url)
            }.startActivity(VideoPlayerActivity::class.java, null)
        }

    }

    override fun isSupportToolbar(): Boolean = false
    var player: ExoPlayer? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("")
        player = ExoPlayer.Builder(baseContext).build()
        mViewBinding.playerView.setPlayer(player)
        val uri: Uri = Uri.fromFile(File(mViewModel.url))
        val mediaItem: MediaItem = MediaItem.fromUri(uri)
        player?.setMediaItem(mediaItem)
        // prepare must come before play so the player can load the item before playback is
        // requested.
        player?.prepare()
        player?.play()
    }

    fun onClickBack(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release frees the player's decoders and surfaces; the released instance cannot be used
        // again.
        player?.release()
    }
}
