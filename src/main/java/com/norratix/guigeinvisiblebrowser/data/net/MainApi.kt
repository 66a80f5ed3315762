package com.norratix.guigeinvisiblebrowser.data.net

import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoCollectData
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoContentData
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoDetailData
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoDownloadData
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The dance videos. Pages start at 1; each page carries the iv and URL prefix that its encrypted
 * image paths need.
 */
interface MainApi {

    /** A page of all videos in a shuffled order, one order for every page. */
    @GET("dance/random")
    suspend fun getHomeRandomVideo(@Query("page") page: Int, @Query("size") size: Int): VideoContentData

    /** The type tree: the entry with a blank firstType lists the top-level types. */
    @GET("dance/types")
    suspend fun getVideoType(): List<VideoTypeModel>

    /** A page of the videos of one type; type 0 is every type, newest first. */
    @GET("dance/list")
    suspend fun getVideoList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int
    ): VideoContentData

    /** The videos whose title contains [title]. */
    @GET("dance/search")
    suspend fun searchVideo(@Query("keyword") title: String): VideoContentData

    /** One video with its playable videoUrl, whether it is collected, and other videos of its type. */
    @GET("dance/detail")
    suspend fun getVideoDetail(@Query("id") id: Int): VideoDetailData

    /** Collects video [id]; the answer is the collection after it. */
    @FormUrlEncoded
    @POST("dance/collect")
    suspend fun addVideoCollect(@Field("id") id: Int): VideoCollectData

    /** Takes video [id] out of the collection; the answer is the collection after it. */
    @FormUrlEncoded
    @POST("dance/collect/cancel")
    suspend fun cancelVideoCollect(@Field("id") id: Int): VideoCollectData

    /** Records video [id] as saved; the answer is the download list after it. */
    @FormUrlEncoded
    @POST("dance/download")
    suspend fun addVideoDownload(@Field("id") id: Int): VideoDownloadData
}
