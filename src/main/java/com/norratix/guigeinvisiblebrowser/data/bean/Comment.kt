/*
 * One generated video comment: the commenter, an avatar resource, the text, a place and a time
 * label.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

data class Comment(
    val name: String,
    val icon: Int,
    val detail: String,
    val location: String,
    val time: String,
)
