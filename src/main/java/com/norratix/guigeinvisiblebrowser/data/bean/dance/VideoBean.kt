/*
 * Holds one video's nullable fields and is Serializable; built with no arguments, it has zero
 * counts, false flags and empty URLs, but a null id and title.
 */
package com.norratix.guigeinvisiblebrowser.data.bean.dance

import java.io.Serializable

data class VideoBean(
    var collectCount: Int? = 0,
    var firstType: Int? = 0,
    var id: Int? = null,
    var imgUrl: String? = "",
    var title: String? = null,
    var videoUrl: String? = "",
    var visitCount: Int? = 0,
    var collectStatus: Boolean? = false,
    var isVip: Boolean? = false

) : Serializable
