/*
 * Room data access object for table_history_novel, turning HistoryNovel objects into SQL writes
 * and cursor rows back into HistoryNovel objects. Each write method runs exactly one adapter call
 * inside its own transaction: insert and insertAll send the same column list but differ in
 * conflict handling, while update and delete locate the row by id. Each read acquires a pooled
 * RoomSQLiteQuery, binds the title when the SQL has a placeholder, runs it through DBUtil.query,
 * and frees both cursor and query in a finally block.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookHistoryDao_Impl implements BookHistoryDao {
    private final RoomDatabase __db;
    /**
     * Insert adapter with OR REPLACE conflict handling, used by insert().
     */
    private final EntityInsertionAdapter<HistoryNovel> __insertionAdapterOfHistoryNovel;
    /**
     * Insert adapter with OR ABORT conflict handling, used by insertAll(), which takes a single
     * novel.
     */
    private final EntityInsertionAdapter<HistoryNovel> __insertionAdapterOfHistoryNovel_1;
    /**
     * The update and delete adapters both find their target row by the id column.
     */
    private final EntityDeletionOrUpdateAdapter<HistoryNovel> __updateAdapterOfHistoryNovel;
    private final EntityDeletionOrUpdateAdapter<HistoryNovel> __deletionAdapterOfHistoryNovel;

    public BookHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfHistoryNovel = new HistoryNovelInsertOrReplaceAdapter(roomDatabase);
        this.__insertionAdapterOfHistoryNovel_1 = new HistoryNovelInsertOrAbortAdapter(roomDatabase);
        this.__deletionAdapterOfHistoryNovel = new HistoryNovelDeleteAdapter(roomDatabase);
        this.__updateAdapterOfHistoryNovel = new HistoryNovelUpdateAdapter(roomDatabase);
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public void delete(HistoryNovel novel) {
        // Checks that this blocking write is not made from inside a suspending Room transaction;
        // it runs before beginTransaction so a failure leaves no transaction open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfHistoryNovel.handle(novel);
            // Marks the transaction for commit; if handle throws, this line is skipped and
            // endTransaction in the finally block rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public void insertAll(HistoryNovel novel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // OR ABORT: if a row with the same non-zero id already exists, the insert throws and
            // the transaction rolls back; an id of 0 becomes NULL through nullif in the adapter's
            // SQL.
            this.__insertionAdapterOfHistoryNovel_1.insert(novel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public void insert(HistoryNovel novel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // OR REPLACE: a row with the same id is replaced by this novel, so calling insert
            // twice with id 5 leaves one row holding the second call's values.
            this.__insertionAdapterOfHistoryNovel.insert(novel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public List<HistoryNovel> getNovelList() {
        // No bind arguments; rows come back newest time first, and rows with a NULL time sort
        // after all timed rows because SQLite treats NULL as the smallest value.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from table_history_novel order by time desc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // depend on the table's column order; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "img");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "download");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "js");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "localPath");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "timeString");
            // Presized to the cursor's row count; an empty table yields an empty list, never null.
            ArrayList<HistoryNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // Time is boxed so a NULL column reaches HistoryNovel as null rather than as a
                // number.
                Long valueOf = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                String string8 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                // Constructor arguments follow the order id, title, author, type, img, download,
                // js, localPath, time, timeString.
                arrayList.add(new HistoryNovel(j, string, string2, string3, string4, string5, string6, string7, valueOf, string8));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both are
            // freed even if a row fails to map.
            query.close();
            acquire.release();
        }
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public long isDataExist(String str) {
        // Returns the long in the first result column of the first row with this title, or 0 when
        // no row matches; a table holding titles A and B queried for C returns 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from table_history_novel where title= ?", 1);
        // A null title binds SQL NULL, and title = NULL never matches in SQL, so a null argument
        // returns 0 here and an empty list in queryData.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getLong(0) : 0L;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public List<HistoryNovel> queryData(String str) {
        // Same title lookup as isDataExist, but maps every matching row; this SQL does not force
        // titles to be unique, so several rows may come back, with no ORDER BY.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from table_history_novel where title= ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "img");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "download");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "js");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "localPath");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "timeString");
            ArrayList<HistoryNovel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                arrayList.add(new HistoryNovel(j, string, string2, string3, string4, string5, string6, string7, query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.norratix.guigeinvisiblebrowser.data.dao.BookHistoryDao
    public void update(HistoryNovel novel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Writes every column of the row whose id equals the novel's id; a novel whose id is
            // not in the table changes nothing and does not throw.
            this.__updateAdapterOfHistoryNovel.handle(novel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * No type converters are needed because every column maps to a long, Long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
