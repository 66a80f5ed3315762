/*
 * Builds and fills the update statement for HistoryNovel rows: Room takes the SQL from createQuery
 * and, for each novel, calls bind to fill eleven placeholders before running it. Positions 1 to 10
 * are the SET values in createQuery's column order and position 11 is the id in the WHERE clause,
 * so both lists must stay aligned.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel;

public final class HistoryNovelUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryNovel> {
    protected HistoryNovelUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryNovel historyNovel) {
        // The id is also written in SET; since it is the same value bound at position 11, the key
        // of the matched row stays unchanged.
        supportSQLiteStatement.bindLong(1, historyNovel.getId());
        // Null fields bind SQL NULL, so a null title on the novel clears the stored title.
        if (historyNovel.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, historyNovel.getTitle());
        }
        if (historyNovel.getAuthor() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, historyNovel.getAuthor());
        }
        if (historyNovel.getType() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, historyNovel.getType());
        }
        if (historyNovel.getImg() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, historyNovel.getImg());
        }
        if (historyNovel.getDownload() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, historyNovel.getDownload());
        }
        if (historyNovel.getJs() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, historyNovel.getJs());
        }
        if (historyNovel.getLocalPath() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, historyNovel.getLocalPath());
        }
        if (historyNovel.getTime() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, historyNovel.getTime().longValue());
        }
        if (historyNovel.getTimeString() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, historyNovel.getTimeString());
        }
        // WHERE id = ?: a novel with id 7 updates only row 7, and if no row has that id the
        // statement changes nothing.
        supportSQLiteStatement.bindLong(11, historyNovel.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement instead of resolving
        // it.
        return "UPDATE OR ABORT `table_history_novel` SET `id` = ?,`title` = ?,`author` = ?,`type` = ?,`img` = ?,`download` = ?,`js` = ?,`localPath` = ?,`time` = ?,`timeString` = ? WHERE `id` = ?";
    }
}
