package com.norratix.guigeinvisiblebrowser.data.bean.web

/**
 * The site navigation: its version (a new one makes the app save the lists again), the categories
 * and the sites, each site naming its category by category_id.
 */
data class Data(
    val version: String = "",
    val category: List<Category> = emptyList(),
    val nav: List<Nav> = emptyList(),
)
