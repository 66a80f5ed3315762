package com.norratix.guigeinvisiblebrowser.data.net

import api.NovelNetApi

/** Builds the weather, download and novel APIs on the content server of [NetConfig]. */
class RetrofitServiceProvider {
    private val retrofit = NetConfig.retrofit()

    fun getWeatherApi(): WeatherApi = retrofit.create(WeatherApi::class.java)

    fun getDownloadApi(): DownloadApi = retrofit.create(DownloadApi::class.java)

    fun getNovelNetApi(): NovelNetApi = retrofit.create(NovelNetApi::class.java)
}
