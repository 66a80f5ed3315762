package com.norratix.guigeinvisiblebrowser.data.net

/** Builds the platforms' trending list API on the content server of [NetConfig]. */
class HotDataRetrofitServiceProvider2 {
    fun getHotApi(): HotSearchApi = NetConfig.retrofit().create(HotSearchApi::class.java)
}
