/*
 * Defines the Room database over the query history, novel and novel history tables and hands out
 * one shared instance that exposes their DAOs.
 */
package com.norratix.guigeinvisiblebrowser.data.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory

/**
 * With exportSchema false Room writes no schema file; any future migrations would count up from
 * version 1.
 */
@Database(
    entities = [
        QueryHistory::class, Novel::class, HistoryNovel::class
    ],
    version = 1,
    exportSchema = false
)
abstract class MyDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun novelDao(): NovelDao
    abstract fun bookHistoryDao(): BookHistoryDao

    companion object {
        private var instance: MyDatabase? = null

        /**
         * Returns the cached instance or builds one from the application context, so no Activity
         * is kept alive; main-thread queries are allowed, so DAO calls may block the UI thread.
         */
        fun getDataBase(context: Context): MyDatabase =
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                MyDatabase::class.java, "db_novel"
            ).allowMainThreadQueries().build().apply {
                // Caching here makes later calls reuse this database instead of opening another.
                instance = this
            }
    }

}
