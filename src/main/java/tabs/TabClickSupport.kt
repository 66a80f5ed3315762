package tabs

import android.view.View
import android.widget.TabHost

/**
 * Reports taps on a TabHost's tabs, the tab already shown included, before the tab is switched.
 */
object TabClickSupport {

    interface OnTabClickListener {
        fun onTabClick(view: View?, index: Int)
    }

    fun setOnTabClickListener(tabHost: TabHost, listener: OnTabClickListener) {
        val widget = tabHost.tabWidget
        for (index in 0 until widget.tabCount) {
            widget.getChildTabViewAt(index).setOnClickListener { view ->
                listener.onTabClick(view, index)
                tabHost.currentTab = index
            }
        }
    }
}
