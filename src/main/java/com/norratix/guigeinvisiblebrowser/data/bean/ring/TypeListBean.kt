package com.norratix.guigeinvisiblebrowser.data.bean.ring

/** A video type: the id that VideoApi.videoList takes, and its name. */
data class TypeListBean(
    val id: String = "",
    val name: String = "",
)
