package com.norratix.guigeinvisiblebrowser.data.net

/**
 * One day of a forecast: date "yyyy-MM-dd", weather icon code and text, lowest and highest °C.
 * [selected] marks the day the screen shows; the server never sends it.
 */
data class Day30(
    val date: String = "",
    val icon: String = "",
    val text: String = "",
    val tempMin: String = "",
    val tempMax: String = "",
) {
    @Transient
    var selected: Boolean = false
}
