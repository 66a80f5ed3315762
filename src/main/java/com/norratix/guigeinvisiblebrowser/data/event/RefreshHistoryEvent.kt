/*
 * Holds nothing: an empty class whose instances differ only by type.
 */
package com.norratix.guigeinvisiblebrowser.data.event

class RefreshHistoryEvent
