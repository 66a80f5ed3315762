package com.norratix.guigeinvisiblebrowser.data.bean

import org.litepal.crud.LitePalSupport

/**
 * A browser window: when it was opened, its page title and url, and the snapshot image of it.
 */
class Window(
    var timestamp: Long = 0,
    var name: String = "",
    var url: String = "",
) : LitePalSupport() {
    var imgPath: String = ""
}
