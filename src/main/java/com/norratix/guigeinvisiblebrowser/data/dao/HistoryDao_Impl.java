/*
 * Implements HistoryDao over table_history by binding QueryHistory fields into prepared statements
 * and mapping cursor rows back into QueryHistory objects. Every write runs in its own transaction
 * that commits only if the statement does not throw. The two insert adapters share one binder and
 * differ only in conflict policy. Reads build a fresh list and release the cursor and the query in
 * every case.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for table_history, in the form Room's compiler leaves it.
 */
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;
    /**
     * Used by insertAll. Its INSERT OR ABORT makes a row whose id already exists fail with a
     * constraint error and leaves the table as it was.
     */
    private final EntityInsertionAdapter<QueryHistory> __insertionAdapterOfQueryHistory;
    /**
     * Used by insert. Its INSERT OR REPLACE overwrites an existing row with the same id. keywords
     * has no unique index, so two searches with the same words never conflict: both rows are kept.
     */
    private final EntityInsertionAdapter<QueryHistory> __insertionAdapterOfQueryHistory_1;
    private final EntityDeletionOrUpdateAdapter<QueryHistory> __deletionAdapterOfQueryHistory;
    private final EntityDeletionOrUpdateAdapter<QueryHistory> __updateAdapterOfQueryHistory;
    private final SharedSQLiteStatement __preparedStmtOfClearHistory;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQueryHistory = new EntityInsertionAdapter<QueryHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif turns id 0 into NULL, so a new QueryHistory with the default id gets a
                // fresh autoincrement id. For example, QueryHistory(0, "cat", t) is stored under
                // the next free id, while id 5 is stored as 5.
                return "INSERT OR ABORT INTO `table_history` (`id`,`keywords`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryHistory value) {
                bindQueryHistory(stmt, value);
            }
        };
        this.__insertionAdapterOfQueryHistory_1 = new EntityInsertionAdapter<QueryHistory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_history` (`id`,`keywords`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryHistory value) {
                bindQueryHistory(stmt, value);
            }
        };
        this.__deletionAdapterOfQueryHistory = new EntityDeletionOrUpdateAdapter<QueryHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryHistory value) {
                // Only the id is bound. The other fields are ignored, and an id with no row
                // deletes nothing without raising an error.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfQueryHistory = new EntityDeletionOrUpdateAdapter<QueryHistory>(__db) {
            @Override
            public String createQuery() {
                // The WHERE id is the same value as the SET id, so the row keeps its id and only
                // keywords and time change. An id with no row updates nothing.
                return "UPDATE OR ABORT `table_history` SET `id` = ?,`keywords` = ?,`time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryHistory value) {
                bindQueryHistory(stmt, value);
                stmt.bindLong(4, value.getId());
            }
        };
        this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from table_history";
            }
        };
    }

    /**
     * Fills positions 1 to 3 for both insert statements and for the update statement. A null
     * keywords would be bound as NULL and then fail the column's NOT NULL constraint.
     */
    private static void bindQueryHistory(SupportSQLiteStatement stmt, QueryHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getKeywords() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getKeywords());
        }
        stmt.bindLong(3, value.getTime());
    }

    @Override
    public void insertAll(QueryHistory bean) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfQueryHistory.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(QueryHistory bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQueryHistory_1.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(QueryHistory bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfQueryHistory.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(QueryHistory bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfQueryHistory.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearHistory() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it goes back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
        try {
            __db.beginTransaction();
            try {
                // Deletes every row. The count of deleted rows is discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearHistory.release(_stmt);
        }
    }

    @Override
    public List<QueryHistory> getHistoryData() {
        // Takes no arguments and returns the newest searches first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_history ORDER BY time DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws instead
            // of reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // An empty table yields an empty list, never null.
            final List<QueryHistory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A NULL column becomes a null keywords instead of the text "null".
                final String _tmpKeywords = _cursor.isNull(_cursorIndexOfKeywords) ? null : _cursor.getString(_cursorIndexOfKeywords);
                final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.add(new QueryHistory(_tmpId, _tmpKeywords, _tmpTime));
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long isDataExist(String keywords) {
        // Returns column 0 of the first matching row, which is id in the table's column order, or
        // 0 when none match. For example, "cat" stored as id 7 gives 7. With duplicates, which row
        // comes first is not fixed, because there is no ORDER BY.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table_history where keywords= ?", 1);
        if (keywords == null) {
            // Under SQL, = NULL matches nothing, so a null keywords always yields 0.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keywords);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because every field is a long or a string. MyDatabase_Impl
     * registers this empty list for HistoryDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
