/*
 * Persists Novel records in table_novel through Room. The constructor builds four statement
 * adapters once over the shared RoomDatabase. Three of them fill columns through bindNovel, so the
 * column order in their SQL must match its 1-based slot numbers. Each write method runs one
 * adapter call inside its own transaction, which commits only if that call returns. Each read
 * acquires a pooled query, walks a cursor and frees both in finally. insertAll and insert differ
 * only in how they handle a conflict: abort versus replace.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norratix.guigeinvisiblebrowser.data.bean.Novel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for table_novel (the bookshelf), in the form Room's compiler leaves it.
 */
public final class NovelDao_Impl implements NovelDao {
    /**
     * Every adapter and query runs against this database, and it also supplies the transactions
     * that the write methods open.
     */
    private final RoomDatabase __db;
    /**
     * Backs insertAll: with OR ABORT, a row whose id already exists makes the insert fail instead
     * of changing the stored row.
     */
    private final EntityInsertionAdapter<Novel> __insertionAdapterOfNovel;
    /**
     * Backs insert: with OR REPLACE, a clashing id removes the stored row and writes this one in
     * its place.
     */
    private final EntityInsertionAdapter<Novel> __insertionAdapterOfNovel_1;
    private final EntityDeletionOrUpdateAdapter<Novel> __deletionAdapterOfNovel;
    private final EntityDeletionOrUpdateAdapter<Novel> __updateAdapterOfNovel;

    public NovelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNovel = new EntityInsertionAdapter<Novel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new Novel built with id 0 is not
                // stored under key 0; any other id is written as given.
                return "INSERT OR ABORT INTO `table_novel` (`id`,`title`,`author`,`type`,`img`,`download`,`js`,`localPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Novel value) {
                bindNovel(stmt, value);
            }
        };
        this.__insertionAdapterOfNovel_1 = new EntityInsertionAdapter<Novel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_novel` (`id`,`title`,`author`,`type`,`img`,`download`,`js`,`localPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Novel value) {
                bindNovel(stmt, value);
            }
        };
        this.__deletionAdapterOfNovel = new EntityDeletionOrUpdateAdapter<Novel>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so the other fields of the passed Novel are ignored, and an
                // id with no row deletes nothing.
                return "DELETE FROM `table_novel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Novel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNovel = new EntityDeletionOrUpdateAdapter<Novel>(__db) {
            @Override
            public String createQuery() {
                // Slots 1–8 hold the new values and slot 9 the key; both id slots get the same id,
                // so an update cannot move a row to another id.
                return "UPDATE OR ABORT `table_novel` SET `id` = ?,`title` = ?,`author` = ?,`type` = ?,`img` = ?,`download` = ?,`js` = ?,`localPath` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Novel value) {
                bindNovel(stmt, value);
                stmt.bindLong(9, value.getId());
            }
        };
    }

    /**
     * Fills slots 1–8 in the column order of the INSERT and UPDATE texts. Only localPath is
     * checked for null, which becomes SQL NULL; the six string fields go in as given.
     */
    private static void bindNovel(SupportSQLiteStatement stmt, Novel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getAuthor());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getImg());
        stmt.bindString(6, value.getDownload());
        stmt.bindString(7, value.getJs());
        if (value.getLocalPath() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getLocalPath());
        }
    }

    @Override
    public void insertAll(Novel bean) {
        // Room's guard against running this blocking write inside a coroutine transaction, checked
        // before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNovel.insert(bean);
            // Marks the insert for commit; if insert throws, this line is skipped and
            // endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths, so the transaction is never left open.
            __db.endTransaction();
        }
    }

    @Override
    public void insert(Novel bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNovel_1.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Novel bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE; its affected-row count is dropped, so
            // callers can't tell whether a row existed.
            __deletionAdapterOfNovel.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Novel bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A Novel whose id has no row changes nothing and raises no error.
            __updateAdapterOfNovel.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Novel> getNovelList() {
        // Takes zero bind arguments; the query object comes from Room's pool and must be released.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_novel", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in the table doesn't matter; a missing
            // column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfJs = CursorUtil.getColumnIndexOrThrow(_cursor, "js");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            // Sized from the row count; an empty table returns an empty list, not null.
            final List<Novel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Novel _item;
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpImg = _cursor.getString(_cursorIndexOfImg);
                final String _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
                final String _tmpJs = _cursor.getString(_cursorIndexOfJs);
                // localPath is the one column checked for NULL, matching the nullable slot 8 on
                // the way in.
                final String _tmpLocalPath = _cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath);
                _item = new Novel(_tmpId, _tmpTitle, _tmpAuthor, _tmpType, _tmpImg, _tmpDownload, _tmpJs, _tmpLocalPath);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Novel getNovelByTitle(String title) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_novel where title= ?", 1);
        // A null title binds NULL, and since title = NULL is never true in SQL, the lookup then
        // finds nothing and returns null.
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfJs = CursorUtil.getColumnIndexOrThrow(_cursor, "js");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final Novel _item;
            // Only the first row is read; if several novels share a title, which one comes back
            // depends on SQLite's scan order, as the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpImg = _cursor.getString(_cursorIndexOfImg);
                final String _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
                final String _tmpJs = _cursor.getString(_cursorIndexOfJs);
                final String _tmpLocalPath = _cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath);
                _item = new Novel(_tmpId, _tmpTitle, _tmpAuthor, _tmpType, _tmpImg, _tmpDownload, _tmpJs, _tmpLocalPath);
            } else {
                _item = null;
            }
            return _item;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long isDataExist(String title) {
        // Same lookup as getNovelByTitle, but only the first column of the first match is
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_novel where title= ?", 1);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column 0 is taken by position from select *, so it is the first column of
            // table_novel; 0L means no row matched, e.g. an unknown title gives 0.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty, because every Novel field maps to a long or String column and needs no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
