package com.norratix.guigeinvisiblebrowser.data.bean

/**
 * One novel search result: n is the result's number, asked for again to fetch the novel.
 */
data class NovelWrap(
    val n: Int = 0,
    val title: String = "",
    val author: String = "",
    val type: String = "",
)
