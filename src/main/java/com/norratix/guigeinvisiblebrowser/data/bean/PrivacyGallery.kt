package com.norratix.guigeinvisiblebrowser.data.bean

import org.litepal.crud.LitePalSupport

/**
 * A file of the privacy gallery, by name.
 */
class PrivacyGallery(
    var imgName: String? = null,
) : LitePalSupport()
