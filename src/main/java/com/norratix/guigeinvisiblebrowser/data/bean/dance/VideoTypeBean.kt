package com.norratix.guigeinvisiblebrowser.data.bean.dance

import androidx.databinding.ObservableBoolean

/** A dance video type tab; [select] is whether the tab is chosen, and is not sent by the server. */
data class VideoTypeBean(
    var id: Int? = null,
    var name: String? = null,
    @Transient
    private val isSelected: ObservableBoolean = ObservableBoolean(false),
) {
    val select: ObservableBoolean
        get() = isSelected
}
