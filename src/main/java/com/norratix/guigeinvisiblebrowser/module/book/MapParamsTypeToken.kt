/*
 * Provides the Map<String, Any> type that the Moshi adapter needs to write JSON bodies.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import com.welsalia.base.net.convert.TypeHolder

internal class MapParamsTypeToken : TypeHolder<Map<String, Any>>()
