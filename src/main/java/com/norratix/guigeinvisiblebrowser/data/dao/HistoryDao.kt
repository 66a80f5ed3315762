/*
 * Reads, clears and looks up rows of table_history, with BaseDao's writes added for QueryHistory.
 */
package com.norratix.guigeinvisiblebrowser.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory

@Dao
interface HistoryDao : BaseDao<QueryHistory> {

    /**
     * Newest entries come first because rows are sorted by time descending.
     */
    @Query("select * from table_history ORDER BY time DESC")
    fun getHistoryData(): MutableList<QueryHistory>?

    @Query("delete from table_history")
    fun clearHistory()


    @Query("select * from table_history where keywords= :keywords")
    fun isDataExist(keywords: String): Long
}
