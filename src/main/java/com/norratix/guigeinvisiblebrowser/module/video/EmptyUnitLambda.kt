/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.norratix.guigeinvisiblebrowser.module.video

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
