package notification

import android.app.Notification
import android.graphics.PixelFormat
import android.hardware.input.InputManager
import android.os.Build
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.view.ViewGroup
import android.view.WindowManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.norratix.guigeinvisiblebrowser.data.constant.CommonConstants
import com.norratix.guigeinvisiblebrowser.util.loadUrl
import prefs.PreferenceUtils

/**
 * The app's notification listener (declared in the manifest) and the call-show feature: while an
 * incoming-call notification is up, the video that the call-show page saved under
 * "call_show_path" plays over the screen, muted and looping; it goes when the notification goes.
 * The call-show page asks the user to enable this listener and the overlay first.
 */
class MYNotificationListenerService : NotificationListenerService() {

    /** The shown video and the key of the call notification it belongs to. */
    private var callShow: PlayerView? = null
    private var callKey: String? = null

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (callShow != null || sbn.notification.category != Notification.CATEGORY_CALL) return
        val path = PreferenceUtils.getString(this, CommonConstants.CALL_SHOW_PATH, null) ?: return
        if (!Settings.canDrawOverlays(this)) return
        val player = ExoPlayer.Builder(this).build()
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.volume = 0f
        player.loadUrl(path)
        val view = PlayerView(this)
        view.useController = false
        view.player = player
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // Touches go through to the call screen below.
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.alpha = getSystemService(InputManager::class.java)!!.maximumObscuringOpacityForTouch
        }
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(view, params)
        callShow = view
        callKey = sbn.key
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        val view = callShow ?: return
        if (sbn.key != callKey) return
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(view)
        view.player?.release()
        callShow = null
        callKey = null
    }
}
