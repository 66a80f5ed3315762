/*
 * Exposes the url and id of the video passed under the "item" key; both fall back to empty strings
 * when no item was saved.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class VideoSampleRingtoneViewModel(app: Application, savedStateHandle: SavedStateHandle) :
    MYBaseViewModel(app) {
    private val item: VideoBean? = savedStateHandle.get("item")
    val url = item?.url ?: ""
    val id = item?.id ?: ""
}
