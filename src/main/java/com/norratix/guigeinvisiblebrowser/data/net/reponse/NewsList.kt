package com.norratix.guigeinvisiblebrowser.data.net.reponse

/** One news article of a list: its id (the page is news_common/<contId>.html), title and picture. */
data class NewsList(
    val contId: Int = 0,
    val title: String = "",
    val pictureUrl: String = "",
)
