package com.valtevio.chatrecordbackupassistant.util

/** Hands a permission request the action to run when the permission is refused. */
class FailActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
