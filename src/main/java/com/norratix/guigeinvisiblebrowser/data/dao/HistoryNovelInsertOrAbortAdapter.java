/*
 * Builds and fills the OR ABORT insert statement for HistoryNovel: Room takes the SQL from
 * createQuery and, for each novel, calls bind to fill the ten placeholders before executing it.
 * Bind positions 1 to 10 follow the column list in createQuery, so reordering either one without
 * the other would write values into the wrong columns.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel;

public final class HistoryNovelInsertOrAbortAdapter extends EntityInsertionAdapter<HistoryNovel> {
    protected HistoryNovelInsertOrAbortAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryNovel historyNovel) {
        // Position 1 feeds nullif(?, 0), so an id of 0 is stored as NULL and any other id is used
        // as given.
        supportSQLiteStatement.bindLong(1, historyNovel.getId());
        // Each nullable field binds SQL NULL when it is null, rather than passing null to
        // bindString.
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
            // Time is unboxed only after the null check, avoiding a NullPointerException from
            // longValue.
            supportSQLiteStatement.bindLong(9, historyNovel.getTime().longValue());
        }
        if (historyNovel.getTimeString() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, historyNovel.getTimeString());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a key or constraint conflict throw and undo this statement, leaving the
        // existing row as it was.
        return "INSERT OR ABORT INTO `table_history_novel` (`id`,`title`,`author`,`type`,`img`,`download`,`js`,`localPath`,`time`,`timeString`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
