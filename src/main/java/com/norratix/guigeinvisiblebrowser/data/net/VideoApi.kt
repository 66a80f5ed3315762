package com.norratix.guigeinvisiblebrowser.data.net

import com.norratix.guigeinvisiblebrowser.data.bean.ring.RingPageBean
import com.norratix.guigeinvisiblebrowser.data.bean.ring.TypeListBean
import com.norratix.guigeinvisiblebrowser.data.bean.video.IBaseBean
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import retrofit2.http.GET
import retrofit2.http.Query

/** The short videos: their type groups and a paged list per type. */
interface VideoApi {

    @GET("video/types")
    suspend fun typeList(): IBaseBean<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>

    /** Page [page] (from 0) of type [typeId], [size] videos a page; total counts the type's videos. */
    @GET("video/list")
    suspend fun videoList(
        @Query("typeId") typeId: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): IBaseBean<RingPageBean<VideoBean>>
}
