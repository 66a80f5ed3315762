/*
 * Room queries over table_history_novel, the reading history, added to the base DAO's writes.
 */
package com.norratix.guigeinvisiblebrowser.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel

@Dao
interface BookHistoryDao : BaseDao<HistoryNovel> {

    /**
     * Newest reads come first; under SQLite's descending order, rows with a null time come after
     * every timed row.
     */
    @Query("select * from table_history_novel order by time desc")
    fun getNovelList(): List<HistoryNovel>

    /**
     * Yields the first matching row's first column, which is id, or 0 when no title matches.
     */
    @Query("select * from table_history_novel where title= :title")
    fun isDataExist(title: String): Long

    @Query("select * from table_history_novel where title= :title")
    fun queryData(title: String): List<HistoryNovel>
}
