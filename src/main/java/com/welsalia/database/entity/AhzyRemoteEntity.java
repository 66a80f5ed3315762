package com.welsalia.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the remote-entity table that remote.dao.RemoteEntityDao inserts, updates and deletes;
 * rows are matched by their generated id.
 */
@Entity
public class AhzyRemoteEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
}
