/*
 * Queries table_novel for every novel or one matching a title, adding BaseDao's writes for Novel.
 */
package com.norratix.guigeinvisiblebrowser.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.norratix.guigeinvisiblebrowser.data.bean.Novel

@Dao
interface NovelDao : BaseDao<Novel> {

    @Query("select * from table_novel")
    fun getNovelList(): MutableList<Novel>

    /**
     * Gives null when no title matches; when several match, Room returns the first row.
     */
    @Query("select * from table_novel where title= :title")
    fun getNovelByTitle(title: String): Novel?

    @Query("select * from table_novel where title= :title")
    fun isDataExist(title: String): Long
}
