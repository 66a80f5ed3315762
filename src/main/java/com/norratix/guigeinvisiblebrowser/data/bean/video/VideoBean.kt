package com.norratix.guigeinvisiblebrowser.data.bean.video

import java.io.Serializable

/** One short video: id, name, file URL and the file's size in bytes. */
data class VideoBean(
    var id: String = "",
    var nm: String = "",
    var url: String = "",
    var size: Long = 0,
) : Serializable
