/*
 * Wraps one untyped value and acts as a callback for three unrelated interfaces: a future
 * resolver, a listener-set event and an activity-result callback. Each callback casts the stored
 * value to the type it expects and forwards to a helper. An instance works only through the
 * interface that matches the value it was built with; any other path throws ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround

import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.e_2

class b(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>,
    ActivityResultCallback<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return WaitForRepeatingRequestStart.a(a as WaitForRepeatingRequestStart, completer)
    }

    override fun invoke(listener: Any?) {
        SimpleBasePlayer.J(a as SimpleBasePlayer.State, listener as Player.Listener)
    }

    override fun onActivityResult(result: Any?) {
        val fragment = a as InvisibleFragment
        val grantResults = result as Map<*, *>
        InvisibleFragment.e
        fragment.b(e_2(fragment, grantResults))
    }
}
