package com.norratix.guigeinvisiblebrowser.data.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A novel: its card, its download and reading script; a row of the bookshelf (table_novel) once
 * added. localPath is the downloaded .txt.
 */
@Parcelize
@Entity(tableName = "table_novel")
data class Novel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    val title: String = "",
    val author: String = "",
    val type: String = "",
    val img: String = "",
    val download: String = "",
    val js: String = "",
    var localPath: String? = null,
) : Parcelable
