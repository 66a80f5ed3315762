/*
 * Bundles a nullable VideoBean list with urlPrefix and iv.
 */
package com.norratix.guigeinvisiblebrowser.data.bean.dance

data class VideoCollectData(
    var urlPrefix: String? = null,
    var iv: String? = null,
    var content: List<VideoBean>? = null
)
