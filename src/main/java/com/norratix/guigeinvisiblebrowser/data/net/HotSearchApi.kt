/*
 * Four GET endpoints under hotsearch/, one per platform code, each parsed into the same
 * HotSearchResult shape.
 */
package com.norratix.guigeinvisiblebrowser.data.net

import retrofit2.http.GET

/** Trending lists of four platforms, one endpoint each. */
interface HotSearchApi {
    @GET("hotsearch/wb")
    suspend fun getWbHotSearch(): HotSearchResult

    @GET("hotsearch/dy")
    suspend fun getDyHotSearch(): HotSearchResult

    @GET("hotsearch/tt")
    suspend fun getTtHotSearch(): HotSearchResult

    @GET("hotsearch/bb")
    suspend fun getBbHotSearch(): HotSearchResult
}
