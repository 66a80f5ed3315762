/*
 * A () -> Unit callback that ends the whole process with exit status 0 through System.exit.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

internal class ExitAppAction : () -> Unit {
    override fun invoke() {
        System.exit(0)
    }

    companion object {
        internal val exitAction = ExitAppAction()
    }
}
