package com.norratix.guigeinvisiblebrowser.data.net

import retrofit2.http.GET
import retrofit2.http.Query

/** Weather of a region, by its administrative code (e.g. "110000"). */
interface WeatherApi {
    /** 15 days from today. */
    @GET("weather/day15")
    suspend fun listDay15(@Query("code") code: String): List<Day30>

    /** 24 hours from the current hour. */
    @GET("weather/hour24")
    suspend fun listHour(@Query("code") code: String): List<Hour24>

    /** Humidity and wind now. */
    @GET("weather/index")
    suspend fun getWeatherIndex(@Query("code") code: String): WeatherIndex
}
