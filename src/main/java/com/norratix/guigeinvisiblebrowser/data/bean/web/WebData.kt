/*
 * Groups a response's status code, payload, extra block and message as read-only values.
 */
package com.norratix.guigeinvisiblebrowser.data.bean.web

data class WebData(
    val code: Int,
    val `data`: Data,
    val extra: Extra,
    val message: String
)
