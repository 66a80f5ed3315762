package com.norratix.guigeinvisiblebrowser.data.net

import com.norratix.guigeinvisiblebrowser.data.bean.web.WebData
import retrofit2.http.GET

/** The preset site navigation: categories and sites, with the version they were published under. */
interface WebApi {
    @GET("web/data")
    suspend fun getWebData(): WebData
}
