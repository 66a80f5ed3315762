/*
 * A visited site saved through LitePalSupport and sent as a Parcelable, flagging private visits
 * and bookmarks.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

@Parcelize
data class SearchHistory(

    var id:Long = 0, //id
    var bgcolor:String? = null, //网站背景色
    var icon_url:String? = null, //网站小图标
    var timestamp:Long? = 0, //时间戳
    var name:String? = "", //网站标题
    var url:String?  = "", //网站地址
    var isInvisible:Boolean = false,//是否无痕访问
    var collectStatus:Boolean = false,//是否收藏

    ):LitePalSupport(),Parcelable {
    /**
     * Not parcelled, so a copy read from a Parcel restarts at false; outside the constructor, so
     * equals ignores it.
     */
    @IgnoredOnParcel
    val delete = ObservableBoolean(false)
}
