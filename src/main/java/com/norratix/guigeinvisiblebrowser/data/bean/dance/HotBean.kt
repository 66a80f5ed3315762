package com.norratix.guigeinvisiblebrowser.data.bean.dance

/**
 * A hot search tile of the dance search: its picture and the words it searches for.
 */
data class HotBean(
    val id: Int,
    val drawableRes: Int,
    val title: String,
)
