/*
 * Carries a VideoBean list with urlPrefix, iv and a PageInfoBean, all null by default.
 */
package com.norratix.guigeinvisiblebrowser.data.bean.dance

data class VideoDownloadData(
    var urlPrefix: String? = null,
    var iv: String? = null,
    var content: List<VideoBean>? = null,
    var pageInfo: PageInfoBean? = null,
)
