package com.norratix.guigeinvisiblebrowser.data.net

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Properties

/**
 * The one place that says where the content APIs live: net.properties on the class path, each key
 * overridable by a system property. Runs and tests point [baseUrl] at the content server on this
 * machine; the providers read it when they build their Retrofit.
 */
object NetConfig {
    private val properties = Properties().apply {
        NetConfig::class.java.classLoader?.getResourceAsStream("net.properties")?.use { load(it) }
    }

    private fun setting(key: String): String =
        System.getProperty(key) ?: properties.getProperty(key)
        ?: throw IllegalStateException("net.properties has no $key")

    /** Base URL of every content API; ends with "/". */
    @JvmStatic
    var baseUrl: String = setting("content.base.url")

    /** Key of the encrypted dance image paths, shared with the server. */
    @JvmStatic
    var aesKey: String = setting("content.aes.key")

    /** A Retrofit on [baseUrl] that reads JSON with [gson]. */
    @JvmStatic
    @JvmOverloads
    fun retrofit(gson: Gson = Gson()): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
