/*
 * Wraps one SQLite database file behind the SqlDatabase interface, turning most Android SQLite
 * exceptions into log entries and sentinel returns such as -1 or null. The file is opened when
 * setCallback runs getWritableDatabase on the nested OpenHelper, whose lifecycle hooks store the
 * live handle in the shared database field and then call the callback. Single-row operations,
 * queries and transaction calls first check that handle with isDatabaseOpen. Row values arrive as
 * ContentValues2 and are converted by toContentValues, while batch inserts read Column annotations
 * by reflection to build one prepared statement and bind each object's fields. Failures go through
 * handleError, which raises TableNotExistException for a missing table and logs a full disk only
 * once.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.amap.location.support.db.TableNotExistException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.annotation.Column;
import app.db2.ContentValues2;
import app.db2.Cursor2;
import app.db2.DbCallback;
import app.db2.SqlDatabase;
import app.util.CoreUtils;
import app.utils.GatewayUtils;

public final class LocationDatabase implements SqlDatabase {

    /**
     * Created in the constructor; building a SQLiteOpenHelper does not open the file, so database
     * stays null until setCallback runs.
     */
    public final OpenHelper openHelper;
    /**
     * Set by handleError on the first SQLiteFullException so that later full-disk errors are not
     * logged again; nothing in this class clears it. It is volatile so a flag set on one thread is
     * seen by the others.
     */
    public volatile boolean diskFull = false;

    /**
     * The callback must be stored before getWritableDatabase, because opening may run onCreate,
     * onUpgrade or onDowngrade and then onOpen, and each of those calls it.
     */
    @Override
    public final void setCallback(DbCallback callback) {
        try {
            openHelper.callback = callback;
            // Stores the same handle the hooks already saved; if opening throws, database keeps
            // its earlier value (null on the first call) and later calls treat it as closed.
            database = openHelper.getWritableDatabase();
        } catch (Exception e) {
            GatewayUtils.logError("LocationDbHelper", "数据库打开失败", e);
        }
    }

    public LocationDatabase(String database, int version) {
        this.openHelper = new LocationDatabase.OpenHelper(this, database, version);
    }

    /**
     * Converts the value map into Android ContentValues by calling ContentValues' non-public
     * constructor that takes a HashMap and passing it contentValues2.values. If that reflective
     * call fails, it falls back to copying the entries one at a time.
     */
    public static ContentValues toContentValues(ContentValues2 contentValues2) {
        ContentValues newInstance;
        try {
            Constructor<ContentValues> declaredConstructor = ContentValues.class.getDeclaredConstructor(HashMap.class);
            declaredConstructor.setAccessible(true);
            newInstance = declaredConstructor.newInstance(contentValues2.values);
        } catch (Exception e3) {
            GatewayUtils.logWarn("LocationDbHelper", e3);
            newInstance = null;
            // 反射失败时逐个复制键值
            try {
                newInstance = new ContentValues();
                Iterator it = contentValues2.values.keySet().iterator();

                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // The fallback picks a put overload from the runtime class's simple name. Null
                    // values and types not listed here, such as Character, are left out, so
                    // {"lat": 30.5 as Double, "n": null} yields only lat.
                    String key = (String) it.next();
                    if (contentValues2.values.get(key) != null) {
                        String value = contentValues2.values.get(key).getClass().getSimpleName();

                        if ("Long".equals(value)) {
                            newInstance.put(key, (Long) contentValues2.values.get(key));
                            continue;
                        } else if ("Integer".equals(value)) {
                            newInstance.put(key, (Integer) contentValues2.values.get(key));
                            continue;
                        } else if ("String".equals(value)) {
                            newInstance.put(key, (String) contentValues2.values.get(key));
                            continue;
                        } else if ("Byte".equals(value)) {
                            newInstance.put(key, (Byte) contentValues2.values.get(key));
                            continue;
                        } else if ("byte[]".equals(value)) {
                            newInstance.put(key, (byte[]) contentValues2.values.get(key));
                            continue;
                        } else if ("Short".equals(value)) {
                            newInstance.put(key, (Short) contentValues2.values.get(key));
                            continue;
                        } else if ("Float".equals(value)) {
                            newInstance.put(key, (Float) contentValues2.values.get(key));
                            continue;
                        } else if ("Double".equals(value)) {
                            newInstance.put(key, (Double) contentValues2.values.get(key));
                            continue;
                        } else if ("Boolean".equals(value)) {
                            newInstance.put(key, (Boolean) contentValues2.values.get(key));
                            continue;
                        } else {
                            continue;
                        }
                    }
                }
            } catch (Exception inner) {
                // An exception during the copy is logged with its stack trace, and the values
                // copied so far are still returned.
                String stackTrace = GatewayUtils.stackTraceToString(inner);
                GatewayUtils.logInfo("LocationDbHelper", stackTrace);
            }
        }
        return newInstance;
    }

    /**
     * Builds a parameterised insert from the column names in the map's iteration order, which for
     * a TreeMap keyed by index is ascending index. For example, table "loc" with {1:"lat",
     * 2:"lng"} gives "insert into loc(lat,lng) values (?,?)".
     */
    public static String buildInsertSql(String tableName, TreeMap columns) {
        StringBuffer sb = new StringBuffer();
        try {
            StringBuffer sb1 = new StringBuffer();
            sb.append("insert into ");
            sb.append(tableName);
            sb.append("(");
            for (Object column : columns.values()) {
                sb.append(column);
                sb.append(",");
                sb1.append("?,");
            }
            // Strips the trailing comma from both lists. With an empty map there is no comma, so
            // deleteCharAt throws; the exception is logged and the text built so far, such as
            // "insert into loc(", is returned.
            sb.deleteCharAt(sb.length() - 1);
            sb1.deleteCharAt(sb1.length() - 1);
            sb.append(") values (");
            sb.append(sb1);
            sb.append(")");
        } catch (Exception e) {
            GatewayUtils.logWarn("LocationDbHelper", e);
        }
        return sb.toString();
    }

    /**
     * Maps each Column-annotated field's index to its name, reading only fields declared on the
     * class itself. Sorting by index lines the SQL placeholders up with the positions bindRow
     * binds to, as long as the indices run 1, 2, 3 with no gaps. When two fields share an index,
     * only one name is kept.
     */
    public static TreeMap getColumnMap(Class<?> clazz) {
        TreeMap treeMap = new TreeMap();
        try {
            Field[] fields = clazz.getDeclaredFields();
            int i = 0;
            boolean found = false;
            while (i < fields.length) {
                Column column = fields[i].getAnnotation(Column.class);
                if (column != null) {
                    treeMap.put(Integer.valueOf(column.index()), column.name());
                    found = true;
                }
                i++;
            }
            // A class without annotations is only logged, and the empty map then goes on to
            // buildInsertSql.
            if (!found) {
                GatewayUtils.logInfo("LocationDbHelper", "批量插入数据需要使用Column注解");
            }

        } catch (Exception e3) {
            GatewayUtils.logWarn("LocationDbHelper", e3);
        }
        return treeMap;
    }

    /**
     * Binds every declared field of one object at its Column index and executes the insert. The
     * statement is reused across rows, and binding an index again replaces its value. Any
     * exception, including one from executeInsert, is logged here, so that row is skipped without
     * stopping the batch.
     */
    public static void bindRow(SQLiteStatement statement, Object value) {
        // A null item inserts nothing.
        if (value == null) {
            return;
        }

        byte sqliteType;
        try {
            for (Field field : value.getClass().getDeclaredFields()) {
                // Needed so that private fields can be read.
                field.setAccessible(true);
                Column column = field.getAnnotation(Column.class);

                int index = column.index();
                Object valueObj = field.get(value);
                // Chooses a code from the declared type's simple name. Primitive and boxed forms
                // share a code, and any type not listed gets -1 and is left unbound.
                String simpleName = field.getType().getSimpleName();
                switch (simpleName) {
                    case "byte[]":
                    case "Byte[]":
                        sqliteType = 0;
                        break;
                    case "boolean":
                    case "Boolean":
                        sqliteType = 3;
                        break;
                    case "byte":
                    case "Byte":
                        sqliteType = 5;
                        break;
                    case "int":
                    case "Integer":
                        sqliteType = 7;
                        break;
                    case "long":
                    case "Long":
                        sqliteType = 9;
                        break;
                    case "short":
                    case "Short":
                        sqliteType = 11;
                        break;
                    case "double":
                    case "Double":
                        sqliteType = 13;
                        break;
                    case "float":
                    case "Float":
                        sqliteType = 15;
                        break;
                    case "String":
                        sqliteType = 16;
                        break;
                    default:
                        sqliteType = -1;
                }
                // The codes map to bind calls as follows: 0–1 blob; 2–3 boolean bound as 1 or 0;
                // 4–11 integral types through Long.parseLong of their text form; 12–15 floating
                // types through Double.parseDouble; 16 string. For example, an int field holding
                // 42 gets code 7 and binds 42L, and a float holding 1.5f gets code 15 and binds
                // 1.5.
                switch (sqliteType) {
                    case 0:
                    case 1:
                        // A boxed Byte[] is unboxed first, because bindBlob takes only byte[].
                        statement.bindBlob(index, valueObj instanceof Byte[] ? toPrimitiveBytes((Byte[]) valueObj) : (byte[]) valueObj);
                        break;
                    case 2:
                    case 3:
                        statement.bindLong(index, ((Boolean) valueObj).booleanValue() ? 1L : 0L);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        statement.bindLong(index, Long.parseLong(valueObj.toString()));
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        statement.bindDouble(index, Double.parseDouble(valueObj.toString()));
                        break;
                    case 16:
                        statement.bindString(index, (String) valueObj);
                        break;
                }
            }
            // Runs once per object, after all of its fields are bound.
            statement.executeInsert();
        } catch (Exception e) {
            GatewayUtils.logWarn("LocationDbHelper", e);
        }
    }

    /**
     * Copies each element by unboxing it. A null element throws NullPointerException, which
     * bindRow's catch logs.
     */
    private static byte[] toPrimitiveBytes(Byte[] boxed) {
        byte[] bytes = new byte[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            bytes[i] = boxed[i];
        }
        return bytes;
    }

    /**
     * Drops the table if it exists. Errors go through handleError, and any TableNotExistException
     * it raises is discarded, so this call never reports a failure.
     */
    @Override
    public final void dropTable(String table) {
        try {
            if (isDatabaseOpen()) {
                database.execSQL("DROP TABLE IF EXISTS ".concat(table));
            }

        } catch (Exception e4) {
            try {
                handleError(table, e4);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Like setTransactionSuccessful and endTransaction, this only logs failures and never passes
     * them to handleError, so diskFull is not affected.
     */
    @Override
    public final void beginTransaction() {
        try {
            if (isDatabaseOpen()) {
                database.beginTransaction();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("LocationDbHelper", e);
        }

    }

    /**
     * Returns the row count, or -1 when the database is not open or the query fails. A missing
     * table surfaces as TableNotExistException from handleError, and the finally block closes the
     * cursor on every path, including that one.
     */
    @Override
    public final long countRows(String table) throws TableNotExistException {
        Cursor rawQuery = null;
        try {
            if (!isDatabaseOpen()) {
                return -1L;
            }
            rawQuery = database.rawQuery("select count(*) from " + table, null);
            // count(*) always yields exactly one row, so reading column 0 of the first row gives
            // the count.
            rawQuery.moveToFirst();
            return rawQuery.getLong(0);
        } catch (Exception e) {
            handleError(table, e);
            return -1L;
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
    }

    /**
     * Runs the given DDL. Errors are reported with a null table name, and any
     * TableNotExistException that results is swallowed here.
     */
    @Override
    public final void createTable(String sql) {
        try {
            if (isDatabaseOpen()) {
                database.execSQL(sql);
            }
        } catch (Exception e4) {
            try {
                handleError(null, e4);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the number of rows deleted, or -1 when the database is closed or on any error;
     * unlike insert, update and query, this swallows TableNotExistException.
     */
    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            if (isDatabaseOpen()) {
                return database.delete(table, whereClause, whereArgs);
            }
        } catch (Exception e3) {
            try {
                handleError(table, e3);
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * Inserts using a SQLiteDatabase CONFLICT_* algorithm and returns the new row id. It returns
     * -1 when the database is closed, after a handled error, or when insertWithOnConflict itself
     * reports failure.
     */
    @Override
    public final long insertWithConflict(String table, ContentValues2 contentValues, int conflictAlgorithm)
            throws TableNotExistException {

        try {
            if (isDatabaseOpen()) {
                long res = database.insertWithOnConflict(table, null, toContentValues(contentValues), conflictAlgorithm);
                return res;
            }
        } catch (Exception e1) {
            handleError(table, e1);
        }
        return -1L;

    }

    @Override
    public final void endTransaction() {
        try {
            if (isDatabaseOpen()) {
                database.endTransaction();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("LocationDbHelper", e);
        }
    }

    /**
     * Has the same error handling as createTable: no table name is passed and a missing-table
     * error is swallowed.
     */
    @Override
    public final void execSQL(String sql) {
        try {
            if (isDatabaseOpen()) {
                database.execSQL(sql);
            }
        } catch (Exception e2) {
            try {
                handleError(null, e2);
            } catch (TableNotExistException ignored) {
            }
        }

    }

    /**
     * Builds one statement from the first item's class, so every item must share that class's
     * Column layout. All rows are bound in one transaction, which is marked successful only if no
     * exception escapes; endTransaction in finally then commits or rolls back. This method does
     * not call isDatabaseOpen, so a null handle throws an exception that handleError logs.
     */
    @Override
    public <T> void insert(String table, List<T> items) throws TableNotExistException {
        // A null or empty list does nothing and opens no transaction.
        if (items != null) {
            if (items.size() != 0) {
                SQLiteStatement compileStatement = null;
                try {
                    String insertSql = buildInsertSql(table, getColumnMap(items.get(0).getClass()));
                    database.beginTransaction();
                    compileStatement = database.compileStatement(insertSql);
                    // bindRow catches its own errors, so a bad item is skipped while the rest
                    // still commit.
                    for (T item : items) {
                        bindRow(compileStatement, item);
                    }
                    database.setTransactionSuccessful();

                } catch (Exception e2) {
                    handleError(table, e2);
                } finally {
                    if (compileStatement != null) {
                        compileStatement.close();
                    }
                    // The handle may be null here. If beginTransaction itself failed,
                    // endTransaction throws, and that is logged.
                    if (database != null) {
                        try {
                            database.endTransaction();
                        } catch (Exception e) {
                            GatewayUtils.logWarn("LocationDbHelper", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs raw SQL; table is used only to name the table in a TableNotExistException. It returns
     * null when the database is closed or after a handled error, and the caller owns the returned
     * cursor and must close it.
     */
    @Override
    public final SafeCursor queryCursor(String table, String sql) throws TableNotExistException {
        try {
            if (isDatabaseOpen()) {
                Cursor rawQuery = database.rawQuery(sql, null);
                return new SafeCursor(rawQuery);

            }
        } catch (Exception e3) {
            handleError(table, e3);
        }
        return null;
    }

    /**
     * Returns the new row id, or -1 when the database is closed or after a handled error.
     */
    @Override
    public long insert(String table, ContentValues2 values) throws TableNotExistException {
        try {
            if (isDatabaseOpen()) {
                long index = database.insert(table, null, toContentValues(values));
                return index;
            }
        } catch (Exception e1) {
            handleError(table, e1);

        }
        return -1L;

    }

    /**
     * The order of checks matters: SQLiteFullException is itself an SQLiteException, so it is
     * tested first. The first full-disk error sets diskFull and is logged, and later ones return
     * silently. Any other SQLiteException whose message contains "no such table" becomes
     * TableNotExistException, and every remaining exception is just logged.
     */
    public final void handleError(String table, Exception exception) throws TableNotExistException {
        if (!(exception instanceof SQLiteFullException)) {
            if (exception instanceof SQLiteException && exception.getMessage().contains("no such table")) {
                GatewayUtils.logWarn("LocationDbHelper", exception);
                throw new TableNotExistException(table);
            }
        } else if (diskFull) {
            // 磁盘已满只记录一次
            return;
        } else {
            diskFull = true;
        }
        GatewayUtils.logWarn("LocationDbHelper", exception);

    }

    /**
     * Returns true only when the handle is set and open. Otherwise it logs the stack trace of a
     * freshly made Exception, which records the caller's path rather than a real failure. An
     * exception thrown by isOpen also counts as closed.
     */
    public final boolean isDatabaseOpen() {

        boolean z = false;
        try {
            SQLiteDatabase database2 = database;
            if (database2 == null) {
                GatewayUtils.logInfo("LocationDbHelper", GatewayUtils.stackTraceToString(new Exception("database is null")));
            } else if (!database2.isOpen()) {
                GatewayUtils.logInfo("LocationDbHelper", GatewayUtils.stackTraceToString(new Exception("database not open")));
            } else {
                z = true;
            }
            return z;

        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Runs a query with no GROUP BY or HAVING. It returns a SafeCursor that the caller must close,
     * or null when the database is closed or after a handled error.
     */
    @Override
    public Cursor2 query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy,
            String limit) throws TableNotExistException {
        try {
            if (isDatabaseOpen()) {
                Cursor cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
                return new SafeCursor(cursor);

            }
        } catch (Exception e2) {
            handleError(table, e2);
        }
        return null;
    }

    @Override
    public final void setTransactionSuccessful() {
        try {
            if (isDatabaseOpen()) {
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("LocationDbHelper", e);
        }
    }

    /**
     * Returns the number of rows changed, or -1 when the database is closed or after a handled
     * error; a missing table is raised as TableNotExistException.
     */
    @Override
    public int update(String tableName, ContentValues2 values, String whereClause, String[] whereArgs)
            throws TableNotExistException {

        try {
            if (isDatabaseOpen()) {
                int n = database.update(tableName, toContentValues(values), whereClause, whereArgs);
                return n;
            }
        } catch (Exception e1) {
            handleError(tableName, e1);
        }
        return -1;

    }

    /**
     * Links SQLiteOpenHelper's lifecycle to the owning LocationDatabase. Each hook first stores
     * the handle in owner.database, so calls made from inside the DbCallback can use it before
     * getWritableDatabase returns. Exceptions from the callback are logged and swallowed, so a
     * failing onCreate or onUpgrade does not abort the open.
     */
    public static final class OpenHelper extends SQLiteOpenHelper {
        public DbCallback callback;

        public final LocationDatabase owner;

        public OpenHelper(LocationDatabase database, String name, int version) {
            // Uses the application context held by CoreUtils and the default cursor factory.
            super(CoreUtils.appContext, name, null, version);
            this.owner = database;
        }

        @Override
        public final void onCreate(SQLiteDatabase sQLiteDatabase) {
            try {
                owner.database = sQLiteDatabase;
                callback.onCreate();
            } catch (Exception e) {
                GatewayUtils.logInfo("LocationDbHelper", GatewayUtils.stackTraceToString(e));
            }
        }

        /**
         * Overriding replaces the default, which throws on a lower version; a downgrade now just
         * runs the callback's upgrade hook, its one version-change event.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
            try {
                owner.database = sQLiteDatabase;
                callback.onUpgrade();
            } catch (Exception e) {
                GatewayUtils.logInfo("LocationDbHelper", GatewayUtils.stackTraceToString(e));
            }
        }

        @Override
        public final void onOpen(SQLiteDatabase sQLiteDatabase) {
            try {
                owner.database = sQLiteDatabase;
                callback.onOpen();
            } catch (Exception e) {
                GatewayUtils.logInfo("LocationDbHelper", GatewayUtils.stackTraceToString(e));
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
            try {
                owner.database = sQLiteDatabase;
                callback.onUpgrade();
            } catch (Exception e) {
                GatewayUtils.logInfo("LocationDbHelper", GatewayUtils.stackTraceToString(e));
            }
        }
    }

    /**
     * The live handle, written by setCallback and by every OpenHelper hook; it is null until the
     * first successful open.
     */
    public SQLiteDatabase database;

}
