/*
 * A Runnable that carries a type code, a target and an argument. When run, it casts both to the
 * pair that type needs and makes one call. Types 0 to 2 pass them to static methods of other
 * classes. Type 3 chooses between the handler's first-time and normal paths, and type 4 shows a
 * toast through the fragment's activity. Any other code reports the argument to the listener as a
 * download failure.
 */
package app.fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.util.ToastUtil
import com.welsalia.base.arch.ActivityTaskHandler
import com.norratix.guigeinvisiblebrowser.util.FileDownloader

class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> FragmentStrictMode.b(target as String, argument as Violation)
            1 -> AudioRendererEventListener.EventDispatcher.c(
                target as AudioRendererEventListener.EventDispatcher,
                argument as DecoderCounters
            )
            2 -> VideoRendererEventListener.EventDispatcher.i(
                target as VideoRendererEventListener.EventDispatcher,
                argument as DecoderCounters
            )
            3 -> {
                val handler = target as ActivityTaskHandler
                val activity = argument as Activity
                // the first run goes to handleFirst once, every later run to handleNormal
                if (handler.pending && handler.enabled) {
                    // pending is cleared only when enabled is also true, so a run while disabled
                    // leaves it set and a later enabled run still goes to handleFirst.
                    handler.pending = false
                    handler.handleFirst(activity)
                } else {
                    handler.handleNormal(activity)
                }
            }
            4 -> {
                val fragment = target as Fragment
                val message = argument as CharSequence
                val activity = fragment.activity
                // A fragment not attached to an activity gets null here, and the message is
                // dropped.
                if (activity != null) {
                    ToastUtil.show(activity, message)
                }
            }
            else -> (target as FileDownloader.DownloadListener).onDownloadFailed(argument as Exception)
        }
    }
}
