package com.norratix.guigeinvisiblebrowser.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.norratix.guigeinvisiblebrowser.MyApplication

/** Replaces what the player plays with [url] and starts it. */
fun ExoPlayer.loadUrl(url: String) {
    setMediaItem(MediaItem.fromUri(url))
    prepare()
    play()
}

/**
 * A looping player that plays [url] at once and is released when this owner is destroyed.
 */
fun LifecycleOwner.createPlayer(url: String): ExoPlayer {
    val player = ExoPlayer.Builder(MyApplication.instance).build()
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.loadUrl(url)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            player.release()
        }
    })
    return player
}
