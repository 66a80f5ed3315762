/*
 * Builds and fills the OR REPLACE insert statement for HistoryNovel: Room takes the SQL from
 * createQuery, then calls bind for each novel to fill the ten placeholders and executes it.
 * Placeholder positions 1 to 10 match the column list in createQuery, and both must change
 * together if a column is added or moved.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel;

public final class HistoryNovelInsertOrReplaceAdapter extends EntityInsertionAdapter<HistoryNovel> {
    protected HistoryNovelInsertOrReplaceAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryNovel historyNovel) {
        // Position 1 passes through nullif(?, 0): id 0 becomes NULL, while an id such as 12 is
        // used as is and can collide with an existing row.
        supportSQLiteStatement.bindLong(1, historyNovel.getId());
        // Null string fields are bound as SQL NULL instead of being passed to bindString.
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
            // getTime() is only unboxed after its null check.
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
        // OR REPLACE resolves a conflict by deleting the existing row with the same key and
        // inserting this one, so the newest values win.
        return "INSERT OR REPLACE INTO `table_history_novel` (`id`,`title`,`author`,`type`,`img`,`download`,`js`,`localPath`,`time`,`timeString`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
