package com.norratix.guigeinvisiblebrowser.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Waits for one fix from [LocationClientManager]: the first one resumes [continuation], and the
 * callback leaves the manager's list through [self], the reference to itself.
 */
class LocationCallback<T>(
    private val continuation: Continuation<T>,
    private val self: Ref.ObjectRef<LocationCallback<T>>
) {

    fun onLocation(location: T) {
        if (LocationClientManager.callbacks.removeAll { it === self.element }) {
            continuation.resume(location)
        }
    }
}
