package com.norratix.guigeinvisiblebrowser.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A novel the user read, with the time of the last read (table_history_novel).
 */
@Entity(tableName = "table_history_novel")
data class HistoryNovel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String?,
    val author: String?,
    val type: String?,
    val img: String?,
    val download: String?,
    val js: String?,
    val localPath: String?,
    var time: Long?,
    var timeString: String?,
)
