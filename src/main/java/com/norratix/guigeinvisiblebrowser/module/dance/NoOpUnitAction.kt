/*
 * A function object that does nothing, passed where a callback is required.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
