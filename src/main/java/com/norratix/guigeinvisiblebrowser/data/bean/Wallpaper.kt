/*
 * Parcelable holder for appBg, the app background, which defaults to null.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Wallpaper(
    var appBg:String? = null
):Parcelable
