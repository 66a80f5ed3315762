/*
 * Carries a VideoBean list with iv and urlPrefix; as a plain class, it gets no generated equals or
 * copy.
 */
package com.norratix.guigeinvisiblebrowser.data.bean.dance

class VideoContentData(
    var content: List<VideoBean>? = null,
    var iv: String? = null,
    var urlPrefix: String? = null,
)
