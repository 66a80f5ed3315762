/*
 * Has no members of its own; CalenderFragment binds it into its layout.
 */
package com.norratix.guigeinvisiblebrowser.module.calendar

import android.app.Application
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class CalenderViewModel(app: Application) : MYBaseViewModel(app) {

}
