package com.norratix.guigeinvisiblebrowser.module.home_page

import com.welsalia.statistics.ActivityStack

object FinishAllActivitiesAction : () -> Unit {

    override fun invoke() {
        // Finishes every activity in the stack. If the stack is empty, nothing happens.
        ActivityStack.activities.forEach {
            it.finish()
        }
    }
}
