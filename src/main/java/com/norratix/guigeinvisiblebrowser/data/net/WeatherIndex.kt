package com.norratix.guigeinvisiblebrowser.data.net

/** Weather now: relative humidity in %, wind direction and wind scale (Beaufort). */
data class WeatherIndex(
    val humidity: String = "",
    val windDir: String = "",
    val windScale: String = "",
)
