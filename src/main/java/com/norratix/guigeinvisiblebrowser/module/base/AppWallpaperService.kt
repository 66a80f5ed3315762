/*
 * A live wallpaper that plays a looping, muted video from a URL saved in preferences, using one
 * ExoPlayer per service shared by all of its engines. Each engine's onCreate records the service
 * and itself in the companion, builds the player if needed and binds it to its surface, and the
 * URL is then loaded when the surface is created. Visibility changes move the player to the
 * visible engine's holder and play it, and boundHolder decides whether a hidden engine may pause
 * it. onDestroy clears the companion only if it still points here, then releases the player.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import toast.ToastUtil
import com.norratix.guigeinvisiblebrowser.util.loadUrl
import prefs.PreferenceUtils

class AppWallpaperService : WallpaperService() {

    companion object {
        /**
         * Written under the companion lock by each engine's onCreate, so the most recently created
         * engine replaces the previous one.
         */
        private var instance: AppWallpaperService? = null
        private var engine: Engine? = null

        /**
         * The preference key is prefixed with the class name, so it differs from keys that other
         * classes store under the same suffix.
         */
        private val KEY_URL = AppWallpaperService::class.java.name + ".url"
    }

    inner class WallpaperEngine : Engine() {

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)

            synchronized(AppWallpaperService.Companion) {
                instance = this@AppWallpaperService
                engine = this
            }
            buildPlayer()
            // The player is non-null here because buildPlayer ran on the line before.
            player!!.setVideoSurfaceHolder(surfaceHolder)
            boundHolder = surfaceHolder
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            reloadUrl()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            if (visible) {
                player?.setVideoSurfaceHolder(surfaceHolder)
                boundHolder = surfaceHolder
                player?.play()
            } else if (boundHolder === surfaceHolder) {
                player?.pause()
            }
        }
    }

    private var player: ExoPlayer? = null
    /**
     * The surface holder the shared player currently draws on; it is reassigned whenever an engine
     * is created or becomes visible.
     */
    private var boundHolder: SurfaceHolder? = null

    @OptIn(UnstableApi::class)
    fun reloadUrl() {
        // Builds the player first, so this also works when it is called from outside an engine
        // callback.
        buildPlayer()

        // When no URL is stored, nothing is loaded and no toast is shown.
        PreferenceUtils.getString(this, KEY_URL, null)?.let {
            player!!.loadUrl(it)

            engine?.let { engine ->
                if (engine.isPreview != true) {
                    ToastUtil.showToast(this, "更换壁纸成功")
                }
            }
        }
    }

    private fun buildPlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(this).build()
            // Repeats the whole playlist and mutes the audio, so the video loops silently as a
            // background.
            player!!.repeatMode = Player.REPEAT_MODE_ALL
            player!!.volume = 0f
        }
    }

    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        synchronized(AppWallpaperService.Companion) {
            // A newer service instance may already have replaced these references; clearing them
            // only when they match avoids wiping that instance.
            if (instance === this) {
                instance = null
                engine = null
            }
        }
        player?.stop()
        player?.release()
        // Cleared so that a later buildPlayer creates a fresh player instead of using the released
        // one.
        player = null
    }
}
