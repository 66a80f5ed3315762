/*
 * Declares a database facade: transactions, creating and dropping tables, inserts, queries,
 * deletes, row counts, updates and raw SQL, plus a setter for lifecycle callbacks. The insert,
 * query, count and update methods declare TableNotExistException; delete, execSQL and the table
 * methods do not. queryCursor returns a SafeCursor, while query returns a Cursor2.
 */
package app.db2;

import com.amap.location.support.db.TableNotExistException;

import app.db.SafeCursor;

import java.util.List;

public interface SqlDatabase {
    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    void createTable(String tableName);

    void dropTable(String tableName);

    long insert(String table, ContentValues2 values) throws TableNotExistException;

    /**
     * conflictAlgorithm is a plain int whose meaning rests with the implementation.
     */
    long insertWithConflict(String table, ContentValues2 values, int conflictAlgorithm) throws TableNotExistException;

    <T> void insert(String table, List<T> rows) throws TableNotExistException;

    Cursor2 query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) throws TableNotExistException;

    SafeCursor queryCursor(String table, String orderBy) throws TableNotExistException;

    void execSQL(String sql);

    int delete(String tablename, String selection, String[] selectionArgs);

    long countRows(String table) throws TableNotExistException;

    int update(String table, ContentValues2 values, String whereClause, String[] whereArgs) throws TableNotExistException;

    void setCallback(DbCallback callback);
}
