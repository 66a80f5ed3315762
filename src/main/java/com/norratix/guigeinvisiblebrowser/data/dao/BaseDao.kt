/*
 * Declares generic Room write operations that each entity DAO inherits for its own type.
 */
package com.norratix.guigeinvisiblebrowser.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    /**
     * Uses Room's default abort strategy, so a clashing key throws, unlike insert, which replaces
     * the row.
     */
    @Insert
    fun insertAll(bean: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: T)

    @Delete
    fun delete(bean: T)

    @Update
    fun update(bean: T)
}
