package com.norratix.guigeinvisiblebrowser.data.net

import com.norratix.guigeinvisiblebrowser.data.bean.Result
import retrofit2.http.GET
import retrofit2.http.Query

/** The news lists, one per channel. */
interface NetworkService {

    /** The articles of channel [type]. */
    @GET("news/list")
    suspend fun getNewsService(@Query("type") type: Int): Result

    companion object {
        @JvmStatic
        fun createService(): NetworkService = NetConfig.retrofit().create(NetworkService::class.java)
    }
}
