/*
 * Subclasses the shared mine view model with no added state, so the mine fragment can inject it by
 * type.
 */
package com.norratix.guigeinvisiblebrowser.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app)
