/*
 * Finishes every activity listed in ActivityRouter.activities, in that list's iteration order.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import com.welsalia.base.util.ActivityRouter

object FinishAllActivitiesAction : () -> Unit {

    override fun invoke() {
        ActivityRouter.activities.forEach {
            it.activity.finish()
        }
    }
}
