package com.norratix.guigeinvisiblebrowser.data.net

/**
 * Answer of [HotApi.getHotData]: the hot words in rank order.
 */
data class HotData(
    val data: Data? = null,
) {
    data class Data(
        val realtime: List<Realtime>? = null,
    )

    /** One hot word and its rank (1 is first). */
    data class Realtime(
        val realpos: Int? = null,
        val word: String = "",
    )
}
