package com.norratix.guigeinvisiblebrowser.data.net

/** A platform's trending list, first entry ranked highest. */
data class HotSearchResult(
    val data: List<Item>? = null,
) {
    data class Item(
        val title: String = "",
    )
}
