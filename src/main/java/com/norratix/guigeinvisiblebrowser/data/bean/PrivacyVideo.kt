package com.norratix.guigeinvisiblebrowser.data.bean

import androidx.databinding.ObservableBoolean
import org.litepal.crud.LitePalSupport

/**
 * A video moved into the privacy vault: when it was imported, where it came from, the copy in the
 * app's folder and its file name.
 */
class PrivacyVideo(
    var timestamp: Long = 0,
    var imgInitialUrl: String? = null,
    var imgUrl: String? = null,
    var imgName: String? = null,
) : LitePalSupport() {
    /** Ticked in the list's select mode; not stored. */
    val isSelect = ObservableBoolean(false)

    /** The list is in select mode, so the item shows its tick box; not stored. */
    val selectStatus = ObservableBoolean(false)
}
