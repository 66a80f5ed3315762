/*
 * Ends the whole process with exit status zero whenever invoked.
 */
package com.norratix.guigeinvisiblebrowser.module.main

object ExitAppAction: () -> Unit {
    override fun invoke() {
        System.exit(0)
    }
}
