/*
 * Keeps a local cache of location records in table LCL of lowLocation.db and shares it through one
 * lazily created instance. saveRecords inserts new records, or updates rows whose record has
 * inDatabase set. markUploaded is the only code here that sets that flag, from the ids already in
 * the table, so it should run on a batch before saveRecords. queryRecords reads rows by id, raises
 * confidence where a cell id matches, filters by a threshold and then bumps each row's usage
 * counter and timestamp. trimOldRecords caps the row count. Each operation catches and logs its
 * own errors, and a missing table triggers a limited re-creation attempt.
 */
package app.location.cache;

import app.core.ServiceLocator;
import app.db2.DatabaseProvider;
import app.db2.ContentValues2;
import app.db2.Cursor2;
import app.db2.DbCallback;
import app.db2.SqlDatabase;
import app.location.model.LocationRecord;
import app.text.StringUtils;
import app.utils.GatewayUtils;

import com.amap.location.support.db.TableNotExistException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class OfflineLocationDatabase 
{
    /**
     * Opened once in the constructor; every query, update and transaction in this class goes
     * through this handle.
     */
    public final SqlDatabase database;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    public static volatile OfflineLocationDatabase instance;

    /**
     * 表名
     */
    public static final String TABLE = "LCL";
    /**
     * 表中字段
     */
    public static final String[] COLUMNS = {
            "id", "main", "lat", "lng", "acc", "conf", "nb", "timestamp", "frequency"};
    /**
     * 建表语句
     */
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ( "
            + "id LONG PRIMARY KEY, "
            + "main INTEGER, "
            + "lat INTEGER, "
            + "lng INTEGER, "
            + "acc INTEGER, " //精度
            + "conf INTEGER, " //真实度
            + "nb VARCHAR, " //nb字段
            + "timestamp LONG, " //时间戳
            + "frequency INTEGER DEFAULT 0);";

    /**
     * Counts re-creation attempts made by retryCreateTable; it is never reset, so an instance
     * makes at most three such attempts in its lifetime.
     */
    public int createRetryCount;

    /**
     * 数据库锁
     */
    public final ReentrantReadWriteLock lock;

    public OfflineLocationDatabase() {
        DatabaseProvider databaseFactory = ServiceLocator.tracker;
        database = databaseFactory.open(2, "lowLocation.db");
        // Both onCreate and onOpen run the CREATE statement; because it uses IF NOT EXISTS,
        // running it on every open is harmless and restores a missing table.
        database.setCallback(new DbCallback() {
            @Override
            public void onCreate() {
                createTable();
            }

            @Override
            public void onUpgrade() {
            }

            /**
             * 打开数据库，若表不存在则创建
             */
            @Override
            public void onOpen() {
                createTable();
            }
        });
        lock = new ReentrantReadWriteLock();
    }

    /**
     * 获取OfflineLocation db单例
     */
    public static OfflineLocationDatabase getInstance() {
        // The first check skips locking once the instance exists; the second, inside the monitor,
        // stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (OfflineLocationDatabase.class) {
                if (instance == null) {
                    instance = new OfflineLocationDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * 数据库绑定数据
     *
     * @param values 待填充
     * @param record        离线定位结果
     */
    public static void bindRecord(ContentValues2 values, LocationRecord record) {
        // Cleared first so a reused values object carries nothing over from the previous record;
        // frequency is never bound, so an inserted row starts at the column default 0.
        values.clear();
        values.putLong("id", record.id);
        values.putInteger("main", record.main ? 1 : 0);
        values.putInteger("lat", record.lat);
        values.putInteger("lng", record.lng);
        values.putInteger("acc", record.acc);
        values.putInteger("conf", record.conf);
        values.values.put("nb", record.nb);
        values.putLong("timestamp", record.timestamp);
    }

    /**
     * wifiIds is a comma-separated id list spliced into the IN clause; cellIds holds Long cell
     * ids. The result holds only rows whose effective confidence reaches lowerConf, and it is
     * empty but never null on failure.
     */
    public ArrayList queryRecords(int lowerConf, String wifiIds, ArrayList cellIds) {
        ArrayList records = new ArrayList();
        Cursor2 cursor = null;
        try {
            database.beginTransaction();
            cursor = database.query(TABLE, COLUMNS, "id IN (" +  wifiIds + ")", null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Column indexes follow the COLUMNS order: 0 id, 1 main, 2 lat, 3 lng, 4 acc,
                    // 5 conf, 6 nb, 7 timestamp; frequency at index 8 is not read.
                    long id = cursor.getLong(0);
                    boolean isMain = cursor.getInt(1) == 1;
                    int lat = cursor.getInt(2);
                    int lng = cursor.getInt(3);
                    int acc = cursor.getInt(4);
                    // A main row counts as full confidence whatever conf it stored.
                    int conf = isMain ? 100 : cursor.getInt(5);
                    String nb = cursor.getString(6);
                    long time = cursor.getLong(7);
                    // A non-main row is raised to 100 when nb contains the decimal text of any
                    // cell id. This is a substring test, so cell 123 also matches nb "9,1234".
                    // Example: stored conf 60, cellIds [123], nb "123,456" gives conf 100, which
                    // passes a lowerConf of 80.
                    if (conf < 100) {
                        //nb字段中含有cellId的升为100置信度
                        if (cellIds.size() > 0 && !StringUtils.isEmpty(nb)) {
                        	Iterator iterator = cellIds.iterator();
                        	while (iterator.hasNext()) {
                        		// An element that is not a Long throws ClassCastException; the
                        		// generic catch logs it, and the records gathered so far are still
                        		// returned.
                        		Long currentId = (Long) iterator.next();
        						if(nb.contains(String.valueOf(currentId))) {
        							conf = 100;
                            		break;
                            	}
        					}
                        }
                    }
                    // Example: with lowerConf 80, a row left at conf 60 is dropped.
                    if (conf >= lowerConf) {
                        records.add(new LocationRecord(isMain, true, id, lat, lng, acc, conf, nb, time));
                    }
                    cursor.moveToNext();
                }
            }
            database.setTransactionSuccessful();
        } catch (TableNotExistException tableException) {
            // The table is missing, so no rows were read; an attempt to re-create it is made and
            // an empty list results.
            retryCreateTable();
        } catch (Throwable throwable1) {
            GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(throwable1));
        } finally {
            try {
                if (null != cursor ) {
                    cursor.close();
                }
                // Runs whether or not setTransactionSuccessful was reached; errors from closing or
                // ending are swallowed.
                database.endTransaction();
            } catch (Throwable throwable2) {
            }
        }
        // Every matched id gets frequency + 1 and a timestamp of the current time in whole seconds
        // (5,250 ms becomes 5). This runs outside the read transaction, and ids with no row are
        // untouched.
        if (!StringUtils.isEmpty(wifiIds)) {
            lock.readLock().lock();
            try {
                database.execSQL("update " + TABLE + " set frequency = frequency + 1 "
                        + ", timestamp = " + ServiceLocator.cipher.currentTimeMillis() / 1000L
                        + " where id in (" + wifiIds + ")");
            } catch (Throwable throwable3) {
                GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(throwable3));
            } finally {
                lock.readLock().unlock();
            }
        }
        return records;
    }

    /**
     * 根据id标定离线数据是否已存在于数据库
     *
     * @param ids    以逗号分隔的id
     * @param idsMap id与离线数据对象的map
     */
    public void markUploaded(String ids, HashMap idsMap) {
        // ids is the comma-separated list for the IN clause. The lookup passes the row's long id
        // autoboxed to Long, so idsMap keys must be Long to match; entries with no row keep their
        // flag unchanged.
        Cursor2 cursor = null;
        try {
            database.beginTransaction();
            cursor = database.query(TABLE, COLUMNS, "id IN (" + ids + ")", null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(0);
                    LocationRecord record = (LocationRecord) idsMap.get(id);
                    if (record != null) {
                        record.inDatabase = true;
                    }
                    cursor.moveToNext();
                }
            }
            database.setTransactionSuccessful();
        } catch (TableNotExistException tableException) {
            retryCreateTable();
        } catch (Throwable throwable1) {
            GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(throwable1));
        } finally {
            try {
                if (null != cursor) {
                    cursor.close();
                }
                database.endTransaction();
            } catch (Throwable throwable2) {
            }
        }
    }

    /**
     * 通过db将一批离线数据写入数据库
     *
     * @param offlineLocationRecords ID与数据对象的map
     */
    public void saveRecords(HashMap offlineLocationRecords) {
        ServiceLocator.cipher.elapsedRealtime();
        Iterator iterator = offlineLocationRecords.entrySet().iterator();
        ContentValues2 values = new ContentValues2();
        // The whole batch runs in one transaction while the read lock is held.
        this.lock.readLock().lock();
        try {
            this.database.beginTransaction();
            while (iterator.hasNext()) {
                Map.Entry offlineLocationRecordEntry = (Map.Entry)iterator.next();
                LocationRecord record = (LocationRecord)offlineLocationRecordEntry.getValue();
                if (record == null) {
                    continue;
                }
                // Existing rows are updated only when their stored conf is at most the new conf,
                // so stored 90 against new 70 changes nothing. frequency is incremented, and nb is
                // not rewritten.
                if (record.inDatabase) {
                    this.database.execSQL("update " + TABLE + " set main =  " + (record.main ? 1 : 0) + " , lat =  " + (record.lat) + " , lng =  " + (record.lng) + " , acc =  " + (record.acc) + " , conf =  " + (record.conf) + " , timestamp =  " + (record.timestamp) + " , frequency = frequency +1 where id = " + (record.id) + " and conf <= " + (record.conf));
                    continue;
                }
                OfflineLocationDatabase.bindRecord(values, record);
                try {
                    this.database.insertWithConflict(TABLE, values, 4);
                    continue;
                }
                catch (TableNotExistException tableException) {
                    // A missing table only skips this record; the loop goes on with the next entry
                    // after one re-creation attempt.
                    this.retryCreateTable();
                    continue;
                }
            }
            this.database.setTransactionSuccessful();
        }
        catch (Throwable throwable1) {
            // Any other failure leaves the loop before setTransactionSuccessful, so later records
            // are not written and the transaction ends unmarked.
            GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(throwable1));
        }
        finally {
            try {
                this.database.endTransaction();
            }
            catch (Throwable throwable2) {}
            // Released in finally so the lock is freed even when ending the transaction throws.
            this.lock.readLock().unlock();
        }
    }

    /**
     * 判断表中总数据数量，并删除过旧的数据
     */
    public void trimOldRecords() {
        Cursor2 cursor = null;
        try {
            database.beginTransaction();
            // Rows are ordered newest timestamp first, ties broken by higher frequency. In SQLite,
            // LIMIT 100000, -1 skips the first 100000 rows and returns all the rest, and each of
            // those is deleted by id. With 100,250 rows the 250 oldest go; with 100000 or fewer
            // nothing is deleted.
            cursor = database.query(TABLE, new String[]{"id"}, null, null, "timestamp DESC,frequency DESC"
                    + " LIMIT " + 100000 + ", -1", null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    database.delete(TABLE, "id=?", new String[]{String.valueOf(cursor.getLong(0))});
                    cursor.moveToNext();
                }
            }
            database.setTransactionSuccessful();
        } catch (TableNotExistException tableException) {
            retryCreateTable();
        } catch (Throwable t) {
            GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(t));
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
            } catch (Throwable throwable2) {
                GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(throwable2));
            }
        }
    }

    /**
     * Skips the call when the handle is null; failures are logged, not rethrown, so callers in the
     * callback never see them.
     */
    public void createTable() {
        try {
            if (database != null) {
                database.createTable(CREATE);
            }
        } catch (Exception exception) {
            GatewayUtils.logWarn("MiniOfflineDatabase", GatewayUtils.stackTraceToString(exception));
        }
    }

    /**
     * 重试创建表格，最多3次
     */
    public void retryCreateTable() {
        // Once three attempts have been used, later missing-table errors no longer try to create
        // the table.
        if (this.createRetryCount < 3) {
            this.createRetryCount++;
            this.createTable();
        }
    }

}
