/*
 * Holds the video pager's position as live data backed by saved state, defaulting to 0, along with
 * the type id, which defaults to an empty string.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class VideoDetailViewModel(app: Application, savedStateHandle: SavedStateHandle) :
    MYBaseViewModel(app) {
    val position: MutableLiveData<Int> = savedStateHandle.getLiveData("position", 0)
    val typeId : String = savedStateHandle["typeId"] ?: ""
}
