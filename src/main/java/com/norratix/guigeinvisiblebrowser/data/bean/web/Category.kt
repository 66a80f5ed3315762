package com.norratix.guigeinvisiblebrowser.data.bean.web

import org.litepal.crud.LitePalSupport

/**
 * A category of the site directory: id as the server sends it (the row id once saved); categoryId,
 * copied from it before saving, is what the sites' category_id refers to.
 */
class Category(
    var id: Int = 0,
    var categoryId: Int? = null,
    var name: String? = null,
) : LitePalSupport()
