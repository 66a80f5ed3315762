package com.norratix.guigeinvisiblebrowser.data.net

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Fetches a file by its full URL, streamed rather than held in memory. */
interface DownloadApi {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
