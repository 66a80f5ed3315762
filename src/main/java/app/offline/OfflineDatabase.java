/*
 * Keeps two SQL stores of cached location data, each with AP and CL tables. The location store
 * holds coordinates, accuracy, confidence and a timestamp per id; the statistics store holds an
 * origin id, a usage frequency and a last-use time per id. One lazily built instance opens both
 * databases and creates their tables whenever a database is opened or created. Callers fill rows
 * with the static helpers, bump or reset per-id values, and periodically prune by age, row count
 * and frequency. A missing-table error leads to a bounded retry of table creation rather than a
 * failure.
 */
package app.offline;

import app.config.AppConfig;
import app.core.ServiceLocator;
import app.db.DatabaseFactory;
import app.db.SafeCursor;
import app.db2.ContentValues2;
import app.db2.Cursor2;
import app.db2.DbCallback;
import app.db2.SqlDatabase;
import app.flatbuffers.model.RecordValue;
import location.gnss2.LocationCore;
import location.model.LocationRecord;
import location.model.LocationState;
import report.EventReporter;
import app.text.StringUtils;
import app.utils.GatewayUtils;

import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.db.TableNotExistException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineDatabase {

    /**
     * Column names of the location tables' rows; the tables also carry a frequency column that is
     * not listed here.
     */
    public static final String[] LOCATION_COLUMNS = new String[]{"id", "lat", "lng", "acc", "conf", "timestamp"};
    /**
     * Column names of the statistics tables' rows; the time column written by updateTimestamp is
     * not listed.
     */
    public static final String[] ORIGIN_COLUMNS = new String[]{"id", "originid", "frequency"};
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    public static volatile OfflineDatabase instance;
    public final SqlDatabase locationDb;
    public final SqlDatabase originDb;
    public final ReentrantReadWriteLock lock;
    /**
     * Counts the table re-creation attempts made after missing-table errors, capped at 3 for the
     * whole life of the instance; nothing in this class resets it.
     */
    public int locationCreateRetries;
    public int originCreateRetries;

    public OfflineDatabase() {
        // Both databases are opened with version 2, and their onUpgrade callbacks do nothing, so
        // any schema change relies on the IF NOT EXISTS statements run from onOpen and onCreate.
        locationDb = ServiceLocator.tracker.open(2, "OffLocation.db");
        locationDb.setCallback(new DbCallback() {
            @Override
            public final void onOpen() {
                // Runs on every open as well as on creation, so tables lost from an existing file
                // are created again; the statements are idempotent.
                createLocationTables();
            }

            @Override
            public final void onUpgrade() {
            }

            @Override
            public final void onCreate() {
                createLocationTables();
            }
        });
        originDb = ServiceLocator.tracker.open(2, "OffStatistics.db");
        originDb.setCallback(new DbCallback() {
            @Override
            public final void onOpen() {
                createOriginTables();
            }

            @Override
            public final void onUpgrade() {
            }

            @Override
            public final void onCreate() {
                createOriginTables();
            }
        });
        lock = new ReentrantReadWriteLock();
    }

    /**
     * Turns numeric MACs into encoded ids. An entry whose encoding throws is stored as -1, so one
     * or more failures leave a single -1 in the set, because duplicates collapse.
     */
    public static HashSet macsToIds(List macs) {
        HashSet hashSet = new HashSet();
        if (macs != null) {
            for (Long mac : (List<Long>) macs) {
                // Formats the long as a MAC string first, because the encoder takes the string
                // form.
                String macString = AmapWifi.longToMac(mac);
                long encodeMac;
                try {
                    encodeMac = ((LocationCore) ServiceLocator.network).encodeMac(macString);
                } catch (Throwable error) {
                    GatewayUtils.ignore(error);
                    encodeMac = -1;
                }
                hashSet.add(encodeMac);
            }
        }
        return hashSet;
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from both constructing it.
     */
    public static OfflineDatabase getInstance() {
        if (instance == null) {
            synchronized (OfflineDatabase.class) {
                if (instance == null) {
                    instance = new OfflineDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shared values object first, so fields from an earlier row never leak into this
     * insert.
     */
    public static void fillInsertValues(ContentValues2 contentValues2, long id, String originId, long fallbackOriginId) {
        contentValues2.clear();
        contentValues2.putLong("id", id);
        // A non-empty text origin id takes precedence; otherwise the numeric fallback is stored.
        // This fits the schema, where CL declares originid TEXT and AP declares it LONG.
        if (!StringUtils.isEmpty(originId)) {
            contentValues2.values.put("originid", originId);
        } else {
            contentValues2.putLong("originid", fallbackOriginId);
        }
        // New statistics rows always start with a frequency of 0.
        contentValues2.putInteger("frequency", 0);
    }

    /**
     * Copies one record into location-row values. For lat, lng and acc, a lookup result of 0 means
     * the field is absent, so 0 is stored in its place.
     */
    public static void fillFromRecord(ContentValues2 contentValues2, RecordValue recordValue) {
        contentValues2.clear();
        contentValues2.putLong("id", recordValue.getLongValue());
        int offset = recordValue.a(6);
        int value = offset != 0 ? recordValue.b.getInt(offset + recordValue.a) : 0;
        contentValues2.putInteger("lat", value);
        offset = recordValue.a(8);
        value = offset != 0 ? recordValue.b.getInt(offset + recordValue.a) : 0;
        contentValues2.putInteger("lng", value);
        offset = recordValue.a(10);
        Short valueOf = offset != 0 ? recordValue.b.getShort(offset + recordValue.a) : 0;
        contentValues2.values.put("acc", valueOf);
        Byte valueOf2 = recordValue.getByteValue();
        contentValues2.values.put("conf", valueOf2);
        // The timestamp is the insertion time in whole seconds, not a time taken from the record;
        // it is the value that trimOldRecords compares against its cutoff.
        long nowSeconds = ServiceLocator.cipher.currentTimeMillis() / 1000;
        contentValues2.putLong("timestamp", nowSeconds);
    }

    /**
     * Unlike macsToIds, empty strings and entries that fail to encode are dropped, so -1 never
     * appears in the result.
     */
    public static HashSet stringsToIds(List list) {
        HashSet hashSet = new HashSet();
        if (list != null) {
            for (String mac : (List<String>) list) {
                long id = -1;
                if (!StringUtils.isEmpty(mac)) {
                    try {
                        id = ((LocationCore) ServiceLocator.network).encodeMac(mac);
                    } catch (Throwable error) {
                        GatewayUtils.ignore(error);
                    }
                }
                if (id != -1) {
                    hashSet.add(id);
                }
            }
        }
        return hashSet;
    }

    /**
     * Two steps: a read of the current frequency, then a write of that value plus one. An id with
     * no row leaves frequency at -1, so nothing is inserted. The read and the write are not done
     * atomically.
     */
    public final void incrementFrequency(long id, ContentValues2 contentValues2, String table) {
        Cursor2 query = null;
        int frequency = -1;
        try {
            // For example, a stored frequency of 4 is read here and then written back as 5 below.
            query = originDb.query(table, new String[]{"frequency"}, "id=?", new String[]{String.valueOf(id)}, null, null);
            if (query != null && query.moveToFirst()) {
                frequency = query.getInt(0);
            }
        } catch (TableNotExistException e) {
            // Only a missing table triggers re-creation; other read errors are logged, and in
            // every case the update below is skipped because frequency stays -1.
            retryCreateOriginTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable ignored) {
                }
            }
        }
        if (frequency >= 0) {
            contentValues2.clear();
            contentValues2.putInteger("frequency", frequency + 1);
            try {
                originDb.update(table, contentValues2, "id=?", new String[]{String.valueOf(id)});
            } catch (TableNotExistException e) {
                retryCreateOriginTables();
            }
        }
    }

    /**
     * Deletes each id from the statistics CL and AP tables one row at a time. A missing-table
     * error for one id starts a retry of table creation, and the loop continues with the next id.
     */
    public final void deleteIds(HashSet<Long> clIds, HashSet<Long> apIds) {
        Iterator it = clIds.iterator();
        while (it.hasNext()) {
            long longValue = ((Long) it.next()).longValue();
            try {
                // delete() does not declare the exception, but it can still be thrown
                if (false) {
                    throw (TableNotExistException) null;
                }
                originDb.delete("CL", "id=?", new String[]{String.valueOf(longValue)});
            } catch (TableNotExistException e) {
                retryCreateOriginTables();
            }
        }
        Iterator it2 = apIds.iterator();
        while (it2.hasNext()) {
            long longValue2 = ((Long) it2.next()).longValue();
            try {
                if (false) {
                    throw (TableNotExistException) null;
                }
                originDb.delete("AP", "id=?", new String[]{String.valueOf(longValue2)});
            } catch (TableNotExistException e) {
                retryCreateOriginTables();
            }
        }
    }

    /**
     * The record's timeA is used as the row id. Confidence is reset in the location store before
     * the frequency is raised in the statistics store, so if the reset throws, the bump is skipped
     * and the error is logged.
     */
    public final void bumpApFrequency(LocationRecord locationRecord) {
        ContentValues2 contentValues2 = new ContentValues2();
        try {
            resetConfidence(locationRecord.timeA, contentValues2, "AP");
            // The bump amount comes from configuration on every call; only rows already present
            // with this id are changed.
            originDb.execSQL("update AP set frequency = frequency + " + AppConfig.getInstance().config.getBumpValue() + " where id = " + locationRecord.timeA);
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        }
    }

    /**
     * Sets conf to 0 for the id in the location store, even though callers pass the
     * statistics-side table name; the AP and CL names exist in both stores.
     */
    public final void resetConfidence(long id, ContentValues2 contentValues2, String table) {
        contentValues2.clear();
        contentValues2.putInteger("conf", 0);
        try {
            locationDb.update(table, contentValues2, "id=?", new String[]{String.valueOf(id)});
        } catch (TableNotExistException e) {
            retryCreateLocationTables();
        }
    }

    /**
     * Prunes the location store in one transaction: first by age, then by count. Success is marked
     * only after both tables are fully trimmed.
     */
    public final void trimOldRecords() {
        Cursor2 apCursor = null;
        Cursor2 clCursor = null;
        try {
            locationDb.beginTransaction();
            // drop entries older than 90 days
            long apCutoff = ServiceLocator.cipher.currentTimeMillis() / 1000L - 7776000L;
            locationDb.delete("AP", "timestamp<?", new String[]{String.valueOf(apCutoff)});
            long clCutoff = ServiceLocator.cipher.currentTimeMillis() / 1000L - 7776000L;
            locationDb.delete("CL", "timestamp<?", new String[]{String.valueOf(clCutoff)});
            // drop everything past the newest 200000 rows
            apCursor = locationDb.query("AP", new String[]{"id"}, null, null,
                    "timestamp DESC,frequency DESC LIMIT 200000, -1", null);
            if (apCursor != null && apCursor.moveToFirst()) {
                while (!apCursor.isAfterLast()) {
                    long id = apCursor.getLong(0);
                    locationDb.delete("AP", "id=?", new String[]{String.valueOf(id)});
                    apCursor.moveToNext();
                }
            }
            clCursor = locationDb.query("CL", new String[]{"id"}, null, null,
                    "timestamp DESC,frequency DESC LIMIT 200000, -1", null);
            if (clCursor != null && clCursor.moveToFirst()) {
                while (!clCursor.isAfterLast()) {
                    long id = clCursor.getLong(0);
                    locationDb.delete("CL", "id=?", new String[]{String.valueOf(id)});
                    clCursor.moveToNext();
                }
            }
            locationDb.setTransactionSuccessful();
        } catch (TableNotExistException e) {
            retryCreateLocationTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        } finally {
            // Cursors are closed before endTransaction. Any error during cleanup is ignored so
            // that it cannot hide the outcome of the trim.
            try {
                if (apCursor != null) {
                    apCursor.close();
                }
                if (clCursor != null) {
                    clCursor.close();
                }
                locationDb.endTransaction();
            } catch (Throwable error) {
                GatewayUtils.ignore(error);
            }
        }
    }

    /**
     * Records the current time in seconds in the time column of the statistics row; an id with no
     * row changes nothing.
     */
    public final void updateTimestamp(long id, ContentValues2 contentValues2, String table) {
        try {
            contentValues2.clear();
            contentValues2.putLong("time", ServiceLocator.cipher.currentTimeMillis() / 1000);
            originDb.update(table, contentValues2, "id=?", new String[]{String.valueOf(id)});
        } catch (TableNotExistException e) {
            retryCreateOriginTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        }
    }

    /**
     * Same sequence as bumpApFrequency for CL rows, with the id taken from the state's time field.
     */
    public final void bumpClFrequency(LocationState locationState) {
        long id = locationState.time;
        ContentValues2 contentValues2 = new ContentValues2();
        try {
            resetConfidence(id, contentValues2, "CL");
            originDb.execSQL("update CL set frequency = frequency + " + AppConfig.getInstance().config.getBumpValue() + " where id = " + id);
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        }
    }

    /**
     * Keeps the 10000 highest-frequency rows of each statistics table and deletes the rest by id,
     * all inside one transaction. Ties at the boundary are settled by whatever order the query
     * returns.
     */
    public final void trimByFrequency() {
        SqlDatabase sqlDatabase = originDb;
        Cursor2 apCursor = null;
        Cursor2 clCursor = null;
        try {
            sqlDatabase.beginTransaction();
            // keep only the 10000 most frequent rows of each table
            apCursor = originDb.query("AP", new String[]{"id"}, null, null, "frequency DESC LIMIT 10000, -1", null);
            if (apCursor != null && apCursor.moveToFirst()) {
                while (!apCursor.isAfterLast()) {
                    sqlDatabase.delete("AP", "id=?", new String[]{String.valueOf(apCursor.getLong(0))});
                    apCursor.moveToNext();
                }
            }
            clCursor = originDb.query("CL", new String[]{"id"}, null, null, "frequency DESC LIMIT 10000, -1", null);
            if (clCursor != null && clCursor.moveToFirst()) {
                while (!clCursor.isAfterLast()) {
                    sqlDatabase.delete("CL", "id=?", new String[]{String.valueOf(clCursor.getLong(0))});
                    clCursor.moveToNext();
                }
            }
            sqlDatabase.setTransactionSuccessful();
        } catch (TableNotExistException e) {
            retryCreateOriginTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        } finally {
            try {
                if (apCursor != null) {
                    apCursor.close();
                }
                if (clCursor != null) {
                    clCursor.close();
                }
                sqlDatabase.endTransaction();
            } catch (Throwable error) {
                GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
            }
        }
    }

    /**
     * First scales every positive frequency by the configured factor, truncating the result to an
     * integer: for example, 7 times 0.5 gives 3.5, which is stored as 3. It then reports row
     * counts and timestamp ranges from the location store.
     */
    public final void scaleFrequencies() {
        SqlDatabase statisticsDb = originDb;
        try {
            statisticsDb.execSQL("update AP set frequency = Cast((frequency * " + AppConfig.getInstance().config.getScaleFactor() + ") as int) where frequency > 0");
            statisticsDb.execSQL("update CL set frequency = Cast((frequency * " + AppConfig.getInstance().config.getScaleFactor() + ") as int) where frequency > 0");
        } catch (Throwable e) {
            // A scaling failure is only logged at debug level and does not stop the statistics
            // report below.
            GatewayUtils.logDebug("OfflineDatabase", e.toString());
        }
        SqlDatabase sqlDatabase = locationDb;
        SafeCursor apCursor = null;
        SafeCursor clCursor = null;
        try {
            sqlDatabase.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            // Uses one aggregate query per table, which returns a single row even when the table
            // is empty.
            apCursor = sqlDatabase.queryCursor("AP",
                    "select min(timestamp) as early_time, max(timestamp) as last_time, count(timestamp) cnt from AP ");
            if (apCursor != null && apCursor.moveToFirst()) {
                long earliest = apCursor.getLong(0);
                long latest = apCursor.getLong(1);
                stringBuilder.append(apCursor.getInt(2));
                stringBuilder.append(",");
                stringBuilder.append(earliest);
                stringBuilder.append(",");
                stringBuilder.append(latest);
            }
            clCursor = sqlDatabase.queryCursor("CL",
                    "select min(timestamp) as early_time, max(timestamp) as last_time, count(timestamp) cnt from CL ");
            if (clCursor != null && clCursor.moveToFirst()) {
                long earliest = clCursor.getLong(0);
                long latest = clCursor.getLong(1);
                int count = clCursor.getInt(2);
                // The CL part always starts with '*'. For instance, AP with 5 rows from 100 to 200
                // and CL with 3 rows from 150 to 180 give "5,100,200*3,150,180".
                stringBuilder.append("*");
                stringBuilder.append(count);
                stringBuilder.append(",");
                stringBuilder.append(earliest);
                stringBuilder.append(",");
                stringBuilder.append(latest);
            }
            String report = stringBuilder.toString();
            // The report is sent only when at least one aggregate row was read. Its bytes use the
            // platform default charset.
            if (!StringUtils.isEmpty(report)) {
                EventReporter.report(100508, report.getBytes());
            }
            sqlDatabase.setTransactionSuccessful();
        } catch (TableNotExistException e) {
            retryCreateLocationTables();
        } catch (Throwable error) {
            GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(error));
        } finally {
            try {
                if (apCursor != null) {
                    apCursor.close();
                }
                if (clCursor != null) {
                    clCursor.close();
                }
                sqlDatabase.endTransaction();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The statements only create tables and never drop them. Failures are logged and not
     * rethrown, so callers cannot tell whether the tables exist.
     */
    public final void createLocationTables() {
        // The null check matters because the constructor's callbacks may call this while the
        // database fields are still being assigned.
        if (locationDb != null) {
            try {
                locationDb.createTable("CREATE TABLE IF NOT EXISTS AP ( id LONG PRIMARY KEY, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, timestamp LONG, frequency INTEGER DEFAULT 0);");
                locationDb.createTable("CREATE TABLE IF NOT EXISTS CL ( id LONG PRIMARY KEY, lat INTEGER, lng INTEGER, acc INTEGER, conf INTEGER, timestamp LONG, frequency INTEGER DEFAULT 0);");
            } catch (Exception e) {
                GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(e));
            }
        }
    }

    public final void createOriginTables() {
        if (originDb != null) {
            try {
                // The AP origin id is numeric and the CL origin id is text, which matches the two
                // branches in fillInsertValues.
                originDb.createTable("CREATE TABLE IF NOT EXISTS AP ( id LONG PRIMARY KEY, originid LONG, frequency INTEGER DEFAULT 0, time LONG DEFAULT 0);");
                originDb.createTable("CREATE TABLE IF NOT EXISTS CL ( id LONG PRIMARY KEY, originid TEXT, frequency INTEGER DEFAULT 0, time LONG DEFAULT 0);");
            } catch (Exception e) {
                GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(e));
            }
        }
    }

    public final void retryCreateLocationTables() {
        // Once three attempts have been used, later missing-table errors are handled silently,
        // with no further attempt to create the tables.
        if (locationCreateRetries < 3) {
            locationCreateRetries++;
            createLocationTables();
        }
    }

    public final void retryCreateOriginTables() {
        if (originCreateRetries < 3) {
            originCreateRetries++;
            createOriginTables();
        }
    }
}
