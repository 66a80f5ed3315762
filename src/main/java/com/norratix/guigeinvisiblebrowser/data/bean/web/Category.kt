package com.norratix.guigeinvisiblebrowser.data.bean.web

import org.litepal.crud.LitePalSupport

/**
 * A category of the site directory; categoryId is what the sites' category_id refers to.
 */
class Category(
    var categoryId: Int? = null,
    var name: String? = null,
) : LitePalSupport() {
    val id: Long get() = getBaseObjId()
}
