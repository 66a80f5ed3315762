package com.norratix.guigeinvisiblebrowser.data.net

import com.norratix.guigeinvisiblebrowser.R

/**
 * One hour of a forecast: time "HH:00", weather icon code and text, temperature in °C.
 * [selected] marks the hour the screen shows; the server never sends it.
 */
data class Hour24(
    val time: String = "",
    val icon: String = "",
    val text: String = "",
    val temp: String = "",
) {
    @Transient
    var selected: Boolean = false

    /** Drawable of [icon]: 1xx clear or cloudy, 3xx rain, 4xx snow, anything else overcast. */
    val iconEx: Int
        get() = when (icon.firstOrNull()) {
            '1' -> if (icon == "100") R.drawable.net_weather_sunny else R.drawable.net_weather_cloudy
            '3' -> R.drawable.net_weather_rain
            '4' -> R.drawable.net_weather_snow
            else -> R.drawable.net_weather_cloudy
        }
}
