package com.norratix.guigeinvisiblebrowser.data.net

/** Builds the dance video API on the content server of [NetConfig]. */
class RetrofitServiceProvider1 {
    fun getDanceApi(): MainApi = NetConfig.retrofit().create(MainApi::class.java)
}
