package uk

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus: the default EventBus, posted to by e or h.
 */
class b private constructor(private val bus: EventBus) {

    fun e(event: Any) = bus.post(event)

    fun h(event: Any) = bus.post(event)

    companion object {
        @JvmStatic
        fun b(): b = b(EventBus.getDefault())
    }
}
