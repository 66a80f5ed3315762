// Stand-in for the video player library's VideoPlayerTrackView: a media3 PlayerView that plays a URL on the shared player and reports state and progress.
package com.video.player.lib.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import yi.b

class VideoPlayerTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playerView = PlayerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private val handler = Handler(Looper.getMainLooper())
    private var url: String? = null
    private var title: String? = null
    private var globalEnable = false
    private var ownPlayer: ExoPlayer? = null
    private var eventListener: xi.a_2? = null

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            eventListener?.onPlayerStatus(playbackState)
        }
    }

    private val progressTick = object : Runnable {
        override fun run() {
            val player = playerView.player ?: return
            if (player.isPlaying) {
                eventListener?.onPlayingPresent(player.currentPosition, player.duration.coerceAtLeast(0), player.bufferedPercentage)
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** True plays on the shared player of [b.d], false on a player of this view's own. */
    fun setGlobaEnable(enable: Boolean) {
        globalEnable = enable
    }

    fun setDataSource(url: String?, title: String?) {
        this.url = url
        this.title = title
    }

    fun setOnVideoEventListener(listener: xi.a_2?) {
        eventListener = listener
    }

    fun startPlayVideo() {
        val source = url ?: return
        val player = if (globalEnable) b.d().player(context) else ownPlayer ?: ExoPlayer.Builder(context).build().also { ownPlayer = it }
        if (playerView.player !== player) {
            playerView.player?.removeListener(playerListener)
            player.addListener(playerListener)
            playerView.player = player
        }
        val item = MediaItem.Builder()
            .setUri(source)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
            .build()
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
        handler.removeCallbacks(progressTick)
        handler.post(progressTick)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(progressTick)
        playerView.player?.removeListener(playerListener)
        ownPlayer?.release()
        ownPlayer = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
