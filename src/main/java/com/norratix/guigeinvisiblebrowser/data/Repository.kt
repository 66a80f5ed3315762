package com.norratix.guigeinvisiblebrowser.data

import com.norratix.guigeinvisiblebrowser.data.bean.web.Category
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import org.litepal.LitePal

/**
 * The stored sites, read from LitePal once and kept until updateNavList reloads them; categories are read afresh.
 */
object Repository {

    private var navList: List<Nav>? = null

    fun getNavList(): List<Nav> = navList ?: updateNavList()

    fun updateNavList(): List<Nav> = LitePal.findAll(Nav::class.java).also { navList = it }

    fun updateCategoryList(): List<Category> = LitePal.findAll(Category::class.java)
}
