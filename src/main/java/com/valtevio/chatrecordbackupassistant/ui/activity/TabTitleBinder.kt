/*
 * Supplies the text for each tab from the list entry at the same position.
 */
package com.valtevio.chatrecordbackupassistant.ui.activity

import com.google.android.material.tabs.TabLayout

/**
 * 绑定标签标题。
 */
class TabTitleBinder(private val tabTitle: List<String>) : (TabLayout.Tab, Int) -> Unit {
    override fun invoke(tab: TabLayout.Tab, position: Int) {
        // This throws if position is outside tabTitle, so the list needs one title per tab.
        tab.text = tabTitle[position]
    }
}
