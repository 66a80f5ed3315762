package com.norratix.guigeinvisiblebrowser.data.bean.ring

/** One page of a list: its items and how many items the whole list holds. */
data class RingPageBean<T>(
    val total: Int = 0,
    val data: List<T> = emptyList(),
) {
    /** A named group of items, e.g. the video types under one heading. */
    data class PageDataBean<T>(
        val name: String = "",
        val data: List<T> = emptyList(),
    )
}
