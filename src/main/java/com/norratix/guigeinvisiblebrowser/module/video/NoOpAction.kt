/*
 * Callback that does nothing, handed to showExitDialog by adShow.
 */
package com.norratix.guigeinvisiblebrowser.module.video

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
