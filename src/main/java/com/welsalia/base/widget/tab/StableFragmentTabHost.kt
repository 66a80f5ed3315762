/*
 * Hosts tabs whose pages are fragments placed in a container view rather than in the TabHost's own
 * content area. setup must run before addTab: it builds any missing view hierarchy, stores the
 * FragmentManager and container id, and registers the host as its own tab-change listener, so
 * every switch goes through switchTo. addTab records one TabInfo per tab and switchTo swaps the
 * fragments in a single transaction, remembering the shown tab in lastTab. A listener given to
 * setOnTabChangedListener is stored and called after the switch.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A TabHost whose tabs are fragments shown in a container view. When [keepFragmentWhenLeave] is
 * set, a tab's fragment is only hidden when another tab is chosen, so it keeps its state;
 * otherwise it is detached.
 */
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabHost(context, attrs), TabHost.OnTabChangeListener {

    /**
     * Pairs a tab's tag with the fragment class and arguments used to build it; fragment stays
     * null until the tab is first shown, unless the manager already held one under the tag.
     */
    private class TabInfo(val tag: String, val clss: Class<out Fragment>, val args: Bundle?) {
        var fragment: Fragment? = null
    }

    private val tabs = ArrayList<TabInfo>()
    private var fragmentManager: FragmentManager? = null
    private var containerId = 0
    /**
     * The tab whose fragment is shown; it is null before the first switch, so the first switch
     * hides or detaches nothing.
     */
    private var lastTab: TabInfo? = null
    private var onTabChangeListener: OnTabChangeListener? = null

    var keepFragmentWhenLeave = false

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        ensureHierarchy(context, containerId)
        super.setup()
        fragmentManager = manager
        this.containerId = containerId
        // Goes to the superclass because this class overrides setOnTabChangedListener to only
        // store an outside listener.
        super.setOnTabChangedListener(this)
    }

    /**
     * Adds what the layout lacks: the fragment container above the tabs, the (empty) tab content
     * and the TabWidget a TabHost needs.
     */
    private fun ensureHierarchy(context: Context, containerId: Int) {
        // An existing tab widget means the layout already supplies the hierarchy, so nothing is
        // added and a second call does nothing.
        if (findViewById<View>(android.R.id.tabs) != null) return
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Searches from the root view, so a container that exists anywhere on the screen is used
        // instead of a new one.
        if (rootView.findViewById<View>(containerId) == null) {
            val container = FrameLayout(context).apply { id = containerId }
            column.addView(container, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
        val tabContent = FrameLayout(context).apply { id = android.R.id.tabcontent }
        // Zero size: a TabHost requires a tabcontent view, but the pages live in the container, so
        // this one takes no space.
        column.addView(tabContent, LinearLayout.LayoutParams(0, 0))
        val tabWidget = TabWidget(context).apply {
            id = android.R.id.tabs
            orientation = TabWidget.HORIZONTAL
        }
        column.addView(tabWidget, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        onTabChangeListener = l
    }

    fun addTab(tabSpec: TabSpec, clss: Class<out Fragment>, args: Bundle?) {
        // Each tab's content is an empty view; the page itself is the fragment that switchTo adds.
        tabSpec.setContent { View(context) }
        val info = TabInfo(tabSpec.tag, clss, args)
        // Takes a fragment the manager still holds under this tag, so switchTo shows or attaches
        // it instead of adding a second one.
        info.fragment = fragmentManager?.findFragmentByTag(tabSpec.tag)
        tabs.add(info)
        // Comparing the child count before and after addTab shows whether the indicator landed on
        // the host instead of in the tab widget.
        val before = childCount
        addTab(tabSpec)
        // Robolectric's TabHost hangs the indicator on the host itself: it belongs in the tab bar.
        if (childCount > before) {
            val indicator = getChildAt(childCount - 1)
            removeView(indicator)
            // Zero width with weight 1 gives every tab an equal share of the bar.
            indicator.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            findViewById<TabWidget>(android.R.id.tabs)!!.addView(indicator)
        }
    }

    /**
     * Runs for every tab change; the fragment switch is done before the outside listener sees the
     * tag.
     */
    override fun onTabChanged(tabId: String) {
        switchTo(tabId)
        onTabChangeListener?.onTabChanged(tabId)
    }

    private fun switchTo(tag: String?) {
        // Nothing is switched before setup, or for a tag that addTab never registered.
        val manager = fragmentManager ?: return
        val newTab = tabs.firstOrNull { it.tag == tag } ?: return
        // Choosing the tab that is already shown does nothing.
        if (lastTab === newTab) return
        val ft = manager.beginTransaction()
        // A kept fragment is only hidden, so its views and state remain; a detached one loses its
        // view but stays in the manager.
        lastTab?.fragment?.let { if (keepFragmentWhenLeave) ft.hide(it) else ft.detach(it) }
        val fragment = newTab.fragment
        if (fragment == null) {
            // On the first visit the fragment is built through the manager's fragment factory from
            // the class name and added under the tab's tag, which is what addTab later finds by
            // tag.
            val created = manager.fragmentFactory.instantiate(context.classLoader, newTab.clss.name)
            created.arguments = newTab.args
            newTab.fragment = created
            ft.add(containerId, created, newTab.tag)
        } else if (keepFragmentWhenLeave) {
            ft.show(fragment)
        } else {
            ft.attach(fragment)
        }
        lastTab = newTab
        // Commits at once, so the shown fragment matches the selected tab when onTabChanged
        // returns, even if state was already saved.
        ft.commitNowAllowingStateLoss()
    }
}
