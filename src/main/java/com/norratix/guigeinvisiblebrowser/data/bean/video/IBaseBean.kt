package com.norratix.guigeinvisiblebrowser.data.bean.video

/** Envelope of the video API's answers: code 0 is success, msg says why otherwise. */
data class IBaseBean<T>(
    val code: Int,
    val msg: String?,
    val data: T,
)
