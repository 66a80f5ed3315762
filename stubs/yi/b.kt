// Stand-in for the video player library's player manager (b.d() = the shared instance): one media3 ExoPlayer shared by the player views.
package yi

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class b private constructor() {
    private var player: ExoPlayer? = null
    private var resumeOnStart = false

    /** The shared player, made on first use. */
    fun player(context: Context): ExoPlayer =
        player ?: ExoPlayer.Builder(context.applicationContext).build().also { player = it }

    fun currentPlayer(): ExoPlayer? = player

    fun play() {
        player?.play()
    }

    fun onPause() {
        val p = player ?: return
        resumeOnStart = p.playWhenReady
        p.pause()
    }

    fun onResume() {
        if (resumeOnStart) player?.play()
        resumeOnStart = false
    }

    fun onDestroy() {
        player?.release()
        player = null
        resumeOnStart = false
    }

    companion object {
        private val instance = b()

        @JvmStatic
        fun d(): b = instance
    }
}
