/*
 * Delete statement for HistoryNovel rows: Room compiles the SQL from createQuery and calls bind
 * for each novel, which fills the only placeholder with the novel's id, so the other fields play
 * no part in which row is removed.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel;

public final class HistoryNovelDeleteAdapter extends EntityDeletionOrUpdateAdapter<HistoryNovel> {
    protected HistoryNovelDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryNovel historyNovel) {
        supportSQLiteStatement.bindLong(1, historyNovel.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `table_history_novel` WHERE `id` = ?";
    }
}
