/*
 * Declares an empty class; an instance holds no data beyond its type.
 */
package com.norratix.guigeinvisiblebrowser.data.event

class CollectHandleEvent
