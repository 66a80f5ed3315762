package com.norratix.guigeinvisiblebrowser.util

/** Hands on [action] where a `() -> Unit` is asked for; its result is dropped. */
class ActionWrapper(private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
