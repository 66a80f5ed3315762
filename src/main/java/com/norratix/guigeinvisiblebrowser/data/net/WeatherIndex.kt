package com.norratix.guigeinvisiblebrowser.data.net

/** Weather now: relative humidity in %, wind direction and wind scale (Beaufort), air quality index. */
data class WeatherIndex(
    val humidity: String = "",
    val windDir: String = "",
    val windScale: String = "",
    val aqi: String = "",
)
