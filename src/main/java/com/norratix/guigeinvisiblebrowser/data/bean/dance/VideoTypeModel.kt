package com.norratix.guigeinvisiblebrowser.data.bean.dance

/**
 * A node of the dance type tree: firstType names the parent type (blank for the top level) and
 * secondType lists the types under it.
 */
data class VideoTypeModel(
    val firstType: String = "",
    val secondType: List<VideoTypeBean>? = null,
)
