package com.norratix.guigeinvisiblebrowser.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A novel search the user made (table_history), newest first by time.
 */
@Entity(tableName = "table_history")
data class QueryHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var keywords: String = "",
    var time: Long = 0,
)
