/*
 * Carries a tab position as an event payload, compared by value.
 */
package com.norratix.guigeinvisiblebrowser.data.event

data class ChangeTabEvent(val tabPosition: Int)
