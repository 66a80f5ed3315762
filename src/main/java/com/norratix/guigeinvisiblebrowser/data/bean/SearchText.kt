/*
 * Parcelable search entry: a word, its url, and an optional position.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchText(
    var pos:Int? = null,
    var word:String? = "",
    var url:String? = "",
):Parcelable
