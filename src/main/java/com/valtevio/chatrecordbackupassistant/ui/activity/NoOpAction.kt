package com.valtevio.chatrecordbackupassistant.ui.activity

/**
 * A singleton callback that does nothing, for calls that require a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
