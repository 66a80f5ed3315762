/*
 * Callback that does nothing, for calls that require a function argument.
 */
package com.norratix.guigeinvisiblebrowser.module.main

object NoOpAction: () -> Unit {
    override fun invoke() {
    }
}
