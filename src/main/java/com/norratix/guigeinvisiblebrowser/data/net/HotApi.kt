package com.norratix.guigeinvisiblebrowser.data.net

import retrofit2.http.GET

/** The realtime hot word list of the home page. */
interface HotApi {
    @GET("hot/realtime")
    suspend fun getHotData(): HotData
}
