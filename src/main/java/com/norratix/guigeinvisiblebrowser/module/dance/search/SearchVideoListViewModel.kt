/*
 * Loads one list of search results for the title stored in the Bundle under "intent_search_title".
 * loadList sends that title to mainApi.searchVideo, then rewrites each returned VideoBean before
 * returning it: the image URL is decrypted and prefixed, and the video URL is cleared.
 */
package com.norratix.guigeinvisiblebrowser.module.dance.search

import android.app.Application
import android.os.Bundle

import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.data.net.MainApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel
import com.norratix.guigeinvisiblebrowser.util.AesCipherUtil

class SearchVideoListViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) : MYBaseListViewModel<VideoBean>(app) {
    val bundleTitle: String? = bundle.getString("intent_search_title")
    override suspend fun loadList(): List<VideoBean> {
        // With no title in the bundle, no request is sent and data stays null, so an empty list is
        // returned; a null content list gives the same result.
        val data = bundleTitle?.let { mainApi.searchVideo(it) }
        val list = data?.content
        val newList = mutableListOf<VideoBean>()
        list?.let {
            for (item in it) {
                // Image paths arrive encrypted; decrypt with the response's iv and prepend the host prefix
                item.imgUrl =
                    data!!.urlPrefix + AesCipherUtil.decrypt(item.imgUrl, data.iv)
                // Every returned item has its videoUrl blanked, so callers of this list get no
                // video address from it.
                item.videoUrl = ""
                newList.add(item)
            }
        }
        return newList
    }
}
