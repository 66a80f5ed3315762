/*
 * Pairs one VideoBean with a recommend list, urlPrefix, iv and its own collectStatus, which
 * defaults to false.
 */
package com.norratix.guigeinvisiblebrowser.data.bean.dance

data class VideoDetailData(
    var urlPrefix: String? = null,
    var iv: String? = null,
    var recommend: List<VideoBean>? = null,
    var content: VideoBean? = null,
    var collectStatus: Boolean? = false
)
