/*
 * Reads the video passed under the "item" key from saved state; url is that item's url, or an
 * empty string when there is no item.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class VideoSampleCallInViewModel(app: Application, savedStateHandle: SavedStateHandle) :
    MYBaseViewModel(app) {
    val item: VideoBean? = savedStateHandle.get("item")
    val url = item?.url ?: ""
}
