/*
 * A no-op () -> Unit callback, shared through emptyAction wherever some callback must be supplied.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

internal class EmptyUnitAction : () -> Unit{
    override fun invoke() {
    }


    companion object{
        internal val emptyAction = EmptyUnitAction()
    }
}
