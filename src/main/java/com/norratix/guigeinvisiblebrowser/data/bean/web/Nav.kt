package com.norratix.guigeinvisiblebrowser.data.bean.web

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

/**
 * A site of the home page's navigation grid or of the site directory: colour, icon, title and
 * address, its category, when it was added, and whether the user collected it.
 */
@Parcelize
data class Nav(
    var bgcolor: String? = null,
    var category_id: Int = 0,
    var icon_url: String? = null,
    var name: String? = "",
    var url: String? = "",
    var timestamp: Long = 0,
    var collectStatus: Boolean = false,
) : LitePalSupport(), Parcelable {
    /** Set while the grid is in delete mode; not stored or parcelled. */
    @IgnoredOnParcel
    val deleteStatus = ObservableBoolean(false)
}
