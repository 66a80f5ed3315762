/*
 * Builds a tab host from parallel arrays that a subclass supplies. buildTab sets up the host, adds
 * one tab per fragment class with an icon-over-label indicator, selects initTabIndex and paints
 * the tabs. indicator records each tab's icon and label in lists whose index matches the tab's
 * position. updateTabs repaints them on every tab change: select icon and colour on the current
 * tab, plain icon and grey on the rest. buildTab must run once, after the subclass's properties
 * are ready.
 */
package base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import tabs.TabClickSupport

/**
 * Builds the main tab host: one tab per entry of [fragments], labelled by [tabTexts], with
 * [tabIcons], or [tabSelectIcons] and [tabSelectColor] on the tab that is shown.
 */
abstract class CloseClickListenerHolder(
    val tabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val mContext: Context,
    val initTabIndex: Int
) {
    abstract val layContentId: Int
    abstract val tabSelectColor: Int
    abstract val fragments: Array<out Class<out Fragment>>
    /**
     * tabTexts, tabIcons and tabSelectIcons are indexed by tab position and need at least as many
     * entries as fragments, or indicator or updateTabs goes out of range.
     */
    abstract val tabTexts: Array<Int>
    abstract val tabIcons: Array<Int>
    abstract val tabSelectIcons: Array<Int>

    open fun isNeedKeepTabFragmentWhenLeave(): Boolean = false

    private var onTabChangeListener: TabHost.OnTabChangeListener? = null

    private val icons = ArrayList<ImageView>()
    private val texts = ArrayList<TextView>()

    fun buildTab() {
        tabHost.keepFragmentWhenLeave = isNeedKeepTabFragmentWhenLeave()
        tabHost.setup(mContext, fragmentManager, layContentId)
        tabHost.setOnTabChangedListener { tabId ->
            updateTabs()
            onTabChangeListener?.onTabChanged(tabId)
        }
        fragments.forEachIndexed { index, fragment ->
            val spec = tabHost.newTabSpec(index.toString()).setIndicator(indicator(index))
            tabHost.addTab(spec, fragment, null)
        }
        tabHost.currentTab = initTabIndex
        // Repaints directly as well, so the tabs are right even if setting the current tab fires
        // no change event.
        updateTabs()
    }

    private fun indicator(index: Int): LinearLayout {
        val icon = ImageView(mContext)
        val text = TextView(mContext).apply {
            setText(tabTexts[index])
            gravity = Gravity.CENTER
            textSize = 11f
        }
        icons.add(icon)
        texts.add(text)
        return LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // 24 dp in pixels, e.g. 72 px at density 3.0.
            val size = (24 * mContext.resources.displayMetrics.density).toInt()
            addView(icon, LinearLayout.LayoutParams(size, size))
            addView(text)
        }
    }

    private fun updateTabs() {
        val current = tabHost.currentTab
        for (i in icons.indices) {
            val selected = i == current
            icons[i].setImageResource(if (selected) tabSelectIcons[i] else tabIcons[i])
            texts[i].setTextColor(ColorStateList.valueOf(if (selected) tabSelectColor else Color.GRAY))
        }
    }

    fun setOnTabChangeListener(listener: TabHost.OnTabChangeListener) {
        onTabChangeListener = listener
    }

    fun setOnTabClickListener(listener: TabClickSupport.OnTabClickListener) {
        TabClickSupport.setOnTabClickListener(tabHost, listener)
    }
}
