/*
 * Carries the position of a double-clicked tab as a value-compared event.
 */
package com.norratix.guigeinvisiblebrowser.data.event

data class TabDoubleClickEvent(val tabPosition: Int)
