package com.welsalia.common.util

import java.net.URLDecoder

/**
 * Turns a request URL into its parts: the address without the query, the query values as params,
 * the method, the headers and whether the params go as a JSON body.
 */
object SimpleHttpUtil {

    enum class SimpleRequestMethod { Get, Post }

    class SimpleRequest(
        val method: SimpleRequestMethod,
        val url: String,
        val params: Map<String, Any>,
        val headers: Map<String, String>,
        val jsonBody: Boolean,
    )

    /** A GET of [url] with its query values as params and no headers. */
    fun buildRequest(url: String): SimpleRequest {
        val queryStart = url.indexOf('?')
        if (queryStart < 0) return SimpleRequest(SimpleRequestMethod.Get, url, emptyMap(), emptyMap(), false)
        val params = LinkedHashMap<String, Any>()
        for (pair in url.substring(queryStart + 1).split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val key = if (eq < 0) pair else pair.substring(0, eq)
            val value = if (eq < 0) "" else pair.substring(eq + 1)
            params[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return SimpleRequest(SimpleRequestMethod.Get, url.substring(0, queryStart), params, emptyMap(), false)
    }
}
