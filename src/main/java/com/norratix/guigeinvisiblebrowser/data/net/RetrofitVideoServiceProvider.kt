package com.norratix.guigeinvisiblebrowser.data.net

import com.google.gson.Gson

/** Builds the short video API on the content server of [NetConfig], reading JSON with [gson]. */
class RetrofitVideoServiceProvider(gson: Gson) {
    val videoApi: VideoApi = NetConfig.retrofit(gson).create(VideoApi::class.java)
}
