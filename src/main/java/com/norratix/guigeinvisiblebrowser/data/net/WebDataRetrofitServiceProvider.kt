package com.norratix.guigeinvisiblebrowser.data.net

/** Builds the site navigation API on the content server of [NetConfig]. */
class WebDataRetrofitServiceProvider {
    fun getWebApi(): WebApi = NetConfig.retrofit().create(WebApi::class.java)
}
