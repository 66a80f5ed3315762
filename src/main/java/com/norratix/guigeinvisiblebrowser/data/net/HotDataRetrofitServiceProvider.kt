package com.norratix.guigeinvisiblebrowser.data.net

/** Builds the realtime hot word API on the content server of [NetConfig]. */
class HotDataRetrofitServiceProvider {
    fun getHotApi(): HotApi = NetConfig.retrofit().create(HotApi::class.java)
}
