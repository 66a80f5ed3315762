package androidx.media3.exoplayer.analytics

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norratix.guigeinvisiblebrowser.service.RefusedPermissionError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The app's result callback of a special-permission settings page: once the user comes back,
 * [isHavePermission] decides whether the waiting [channel] goes on (one value) or ends with a
 * [RefusedPermissionError] carrying [refusedMessage].
 */
class c0_2(
    private val isHavePermission: () -> Boolean,
    private val channel: ProducerScope<*>,
    private val refusedMessage: String
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (isHavePermission()) {
            @Suppress("UNCHECKED_CAST")
            (channel as ProducerScope<Unit>).trySendBlocking(Unit)
        } else {
            channel.close(RefusedPermissionError(refusedMessage))
        }
    }
}
