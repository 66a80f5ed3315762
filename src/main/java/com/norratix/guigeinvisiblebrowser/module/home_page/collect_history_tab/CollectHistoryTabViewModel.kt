/*
 * Exposes the bundle's "type" integer as mType, which picks the starting tab.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab

import android.app.Application
import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class CollectHistoryTabViewModel(app: Application, args: Bundle?) : MYBaseViewModel(app) {
    /**
     * Null when there are no arguments; 0 when the bundle lacks the key.
     */
    val mType = args?.getInt("type")
}
