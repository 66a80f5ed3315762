/*
 * Buffers per-type counters in memory, writes them into a database table and uploads them in
 * serialized batches. StoreCallback flushes pendingCounts into the table. It adds to the newest
 * row of a type when that row is recent and not yet taken for upload, otherwise it inserts a row,
 * and it trims the table when a size limit is passed. UploadCallback reads rows in batches sized
 * from the upload budget, records the batch's last id in uploadingMaxId and deletes the rows after
 * success; failure or cancellation resets that marker. Limits and periods come from config.json
 * with defaults, and all sizes are derived from row counts at a fixed cost per row.
 */
package stats.tunnel;

import app.core.ServiceLocator;
import app.db.DBProvider;
import app.db2.ContentValues2;
import app.db2.Cursor2;
import app.text.StringUtils;
import app.helpers.TimeUtils;
import app.schema.CountRecord;
import app.schema.CountRecordList;
import app.serial.BufferBuilder;
import app.table.CountTable;
import app.trace.LockedJson;
import app.trace.UploadSchedule;
import app.transfer.BufferStore;
import app.transfer.UploadResult;
import app.transfer.Uploader;
import app.upload.UploadManager;
import app.utils.GatewayUtils;
import com.amap.location.support.db.TableNotExistException;
import com.haibin.calendarview.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class NewCountTunnel {
    public String tableName;
    public DBProvider dbProvider;
    public UploadManager uploadManager;
    public LockedJson config;
    public int tunnelType;
    public Uploader uploader;
    public BufferStore bufferStore;
    // highest row id already handed to the uploader; such rows are not merged into
    public volatile long uploadingMaxId;
    /**
     * Pending increments, with Integer types as keys and Integer totals as values; store writes
     * every entry to the table and then clears the map.
     */
    public final HashMap pendingCounts = new HashMap<>();

    /**
     * One batch: the serialized bytes, the id of the last row read, and the batch's budgeted size
     * at 24 bytes per row.
     */
    public static final class UploadData {
        public byte[] data;
        public long lastId;
        public long size;
    }

    /**
     * Connects the tunnel to the uploader. Sizes, limits and intervals come from config.json, and
     * results feed back into the table, into uploadingMaxId and into uploadManager's uploaded-size
     * totals.
     */
    public final class UploadCallback implements Uploader.Callback {
        /**
         * Only an UploadData is sent, to the URL that uploadManager gives for this tunnelType; any
         * other object yields UploadResult.NONE.
         */
        @Override
        public final UploadResult upload(Object obj) {
            if (obj instanceof UploadData) {
                UploadData uploadData = (UploadData) obj;
                String url = NewCountTunnel.this.uploadManager.getUploadUrl(NewCountTunnel.this.tunnelType);
                byte[] data = uploadData.data;
                NewCountTunnel.this.config.json.optInt("uploadTimeout", 120000);
                return cn.hutool.core.date.a_2.a(url, data);
            }
            return UploadResult.NONE;
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final long getStoredSize() {
            long count;
            // If counting fails, the error is logged and the stored size is reported as 0.
            try {
                count = NewCountTunnel.this.dbProvider.count(NewCountTunnel.this.tableName);
            } catch (Exception e) {
                GatewayUtils.logError("NewCountTunnel", e);
                return 0L;
            }
            // every stored row is counted as 24 bytes
            return count * 24L;
        }

        @Override
        public final long getMaxUploadSize(int netType) {
            // netType 2 selects the Wifi setting and any other value selects the Mobile one; the
            // default is 400000.
            String key = "".concat(netType == 2 ? "Wifi" : "Mobile");
            return NewCountTunnel.this.config.json.optLong(key, 400000L);
        }

        @Override
        public final long getAutoUploadInterval() {
            return NewCountTunnel.this.config.json.optLong("timeGapOfAutoUpload", 900000L);
        }

        @Override
        public final int getUploadTimeout() {
            return NewCountTunnel.this.config.json.optInt("uploadTimeout", 120000);
        }

        @Override
        public final void onUploadFailed() {
            // Clearing the marker lets store merge again into rows of the failed batch, which stay
            // in the table.
            NewCountTunnel.this.uploadingMaxId = -1L;
        }

        @Override
        public final void onUploadFinished() {
        }

        @Override
        public final void onConfigChanged() {
        }

        @Override
        public final long getLastUploadTime() {
            UploadSchedule schedule = UploadSchedule.instance;
            // UploadSchedule.instance is shared, so its fields are read under its own monitor.
            synchronized (schedule) {
                return TimeUtils.toMillis(schedule.lastUpload);
            }
        }

        @Override
        public final boolean isUploadWindowOpen() {
            UploadSchedule schedule = UploadSchedule.instance;
            synchronized (schedule) {
                return TimeUtils.isWithin(ServiceLocator.clock.now(), schedule.window);
            }
        }

        @Override
        public final void onUploadCancelled() {
            // Same reset as after a failure: the batch's rows remain in the table and become
            // mergeable again.
            NewCountTunnel.this.uploadingMaxId = -1L;
        }

        @Override
        public final void onUploadSuccess(Object obj) {
            if (obj instanceof UploadData) {
                UploadData uploadData = (UploadData) obj;
                // Removes the sent rows with the batch's lastId as the only selection argument;
                // uploadingMaxId keeps its value here.
                NewCountTunnel.this.dbProvider.delete(NewCountTunnel.this.tableName, "", new String[]{String.valueOf(uploadData.lastId)});
            }
        }

        @Override
        public final long getRemainingDailySize(int netType) {
            // Daily cap for the network (netType 2 means Wifi, default 2000000) minus what
            // uploadManager has recorded for this tunnel. For example, 2000000 − 500000 leaves
            // 1500000. The result goes negative once recorded uploads exceed the cap.
            return NewCountTunnel.this.config.json.optLong(netType == 2 ? "maxUploadSizePerDayWifi" : "maxUploadSizePerDayMobile", 2000000L)
                    - NewCountTunnel.this.uploadManager.getUploadedSize(NewCountTunnel.this.tunnelType, netType);
        }

        @Override
        public final void onUploadStart() {
        }

        @Override
        public final boolean isUploadEnabled(int netType) {
            String key = "".concat(netType == 2 ? "Wifi" : "Mobile");
            return NewCountTunnel.this.config.json.optBoolean(key, true);
        }

        @Override
        public final Object buildUploadData(long maxSize) {
            // Rows that fit the byte budget at 24 bytes each: maxSize 400000 allows 16666 rows,
            // and a budget under 24 bytes builds nothing.
            long rows = maxSize / 24L;
            if (rows <= 0L) {
                return null;
            }
            Cursor2 cursor = null;
            try {
                // The limit "0, rows" reads from offset 0, and since no order is requested, rows
                // come in the table's default order.
                cursor = NewCountTunnel.this.dbProvider.query(NewCountTunnel.this.tableName, CountTable.COLUMNS, null, null, null, "0, " + rows);
                if (cursor == null || cursor.getCount() <= 0) {
                    return null;
                }
                BufferBuilder builder = new BufferBuilder();
                int header = StringUtils.createHeader(builder);
                int count = cursor.getCount();
                int[] offsets = new int[count];
                long lastId = -1L;
                int index = 0;
                // Each row becomes a table with type in slot 0, value in slot 1 and time in slot
                // 2, and its offset is kept for the list vector. lastId ends as the id of the
                // final row read.
                while (cursor.moveToNext()) {
                    lastId = cursor.getLong(cursor.getColumnIndex(""));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    int value = cursor.getInt(cursor.getColumnIndex("value"));
                    long time = cursor.getLong(cursor.getColumnIndex("time"));
                    int recordSchema = CountRecord.SCHEMA_ID;
                    builder.startTable(3);
                    builder.addLong(2, time);
                    builder.addInt(1, value);
                    builder.addInt(0, type);
                    offsets[index] = builder.endTable();
                    index++;
                }
                int listSchema = CountRecordList.SCHEMA_ID;
                builder.startVector(4, count, 4);
                // The vector is filled from the last offset to the first. It is then wrapped in
                // the root table with the header in slot 0, a zero byte in slot 1 and the records
                // in slot 2.
                for (int i = count - 1; i >= 0; i--) {
                    builder.addOffset(offsets[i]);
                }
                int records = builder.endVector();
                builder.startTable(4);
                builder.addByte(1, (byte) 0);
                builder.addOffsetAt(0, header);
                builder.addOffsetAt(2, records);
                builder.finish(builder.endTable());
                UploadData uploadData = new UploadData();
                uploadData.data = builder.toByteArray();
                uploadData.lastId = lastId;
                // The size uses the same 24 bytes per row, so onDataUploaded adds count × 24 to
                // the uploaded total.
                uploadData.size = count * 24;
                // Marking this batch's last id stops store from adding to these rows while the
                // upload is pending, so deleting them after success drops no increments.
                NewCountTunnel.this.uploadingMaxId = lastId;
                return uploadData;
            } catch (Exception e) {
                GatewayUtils.logError("NewCountTunnel", e);
                return null;
            } finally {
                g_2.q(cursor);
            }
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onDataUploaded(int netType, Object obj) {
            if (obj instanceof UploadData) {
                UploadData uploadData = (UploadData) obj;
                NewCountTunnel.this.uploadManager.addUploadedSize(NewCountTunnel.this.tunnelType, netType, uploadData.size);
            }
        }
    }

    /**
     * Buffer entries carry no data and each counts as size 1; the totals live in pendingCounts.
     * Because items hold no state, INSTANCE can be shared.
     */
    public static final class CountItem implements BufferStore.Item {
        public static final CountItem INSTANCE = new CountItem();

        @Override
        public final long getSize() {
            return 1L;
        }
    }

    /**
     * Persists pending counts for the BufferStore; the buffer size (default 100) and store period
     * (default 60000) come from config.json.
     */
    public final class StoreCallback implements BufferStore.Callback<CountItem> {
        @Override
        public final void onStoreStart() {
        }

        @Override
        public final void onStoreStop() {
        }

        @Override
        public final long getBufferSize() {
            return NewCountTunnel.this.config.json.optLong("bufferSize", 100L);
        }

        @Override
        public final long getStorePeriod() {
            return NewCountTunnel.this.config.json.optLong("storePeriod", 60000L);
        }

        /**
         * The list argument is not read; every type in pendingCounts is written, and a type whose
         * total is null is stored as 0.
         */
        @Override
        public final void store(ArrayList<CountItem> list) {
            for (Integer type : (Set<Integer>) NewCountTunnel.this.pendingCounts.keySet()) {
                int count;
                if (NewCountTunnel.this.pendingCounts.get(type) == null) {
                    count = 0;
                } else {
                    count = (Integer) NewCountTunnel.this.pendingCounts.get(type);
                }
                boolean merged = false;
                Cursor2 cursor = null;
                try {
                    // Fetches only the newest row of this type, ordered by time descending.
                    cursor = NewCountTunnel.this.dbProvider.query(NewCountTunnel.this.tableName, CountTable.COLUMNS, "type = ? ", new String[]{String.valueOf(type)}, "time DESC", "0, 1");
                    if (cursor != null && cursor.moveToFirst()) {
                        long time = cursor.getLong(cursor.getColumnIndex("time"));
                        long gap = ServiceLocator.clock.now() - time;
                        // A merge needs the newest row to be strictly in the past and younger than
                        // timeGapOfAutoMerge (default 600000), with an id above uploadingMaxId.
                        // Example: a row with value 5 written 180000 earlier, plus a pending 2,
                        // becomes 7.
                        if (gap > 0L && gap < NewCountTunnel.this.config.json.optLong("timeGapOfAutoMerge", 600000L)) {
                            long id = cursor.getLong(cursor.getColumnIndex(""));
                            if (id > NewCountTunnel.this.uploadingMaxId) {
                                int value = cursor.getInt(cursor.getColumnIndex("value"));
                                ContentValues2 contentValues2 = new ContentValues2();
                                contentValues2.putLong("", id);
                                contentValues2.putInteger("value", value + count);
                                DBProvider provider = NewCountTunnel.this.dbProvider;
                                String table = NewCountTunnel.this.tableName;
                                String where = "" + id;
                                int update;
                                try {
                                    update = provider.database.update(table, contentValues2, where, null);
                                } catch (TableNotExistException e) {
                                    GatewayUtils.logError("DBProvider", e.getMessage(), e);
                                    provider.createTables();
                                    update = 0;
                                }
                                // Any non-negative result counts as merged, including 0 rows and
                                // the path that recreated the tables, so no row is then inserted
                                // for this type.
                                if (update >= 0) {
                                    merged = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    GatewayUtils.logError("NewCountTunnel", e);
                } finally {
                    g_2.q(cursor);
                }
                if (merged) {
                    continue;
                }
                // With no merge, a new row is written with the current time and the pending total.
                long now = ServiceLocator.clock.now();
                ContentValues2 contentValues22 = new ContentValues2();
                contentValues22.putInteger("type", type);
                contentValues22.putLong("time", now);
                contentValues22.putInteger("value", count);
                DBProvider provider = NewCountTunnel.this.dbProvider;
                String table = NewCountTunnel.this.tableName;
                long insert;
                try {
                    insert = provider.database.insert(table, contentValues22);
                } catch (TableNotExistException e) {
                    GatewayUtils.logError("DBProvider", e.getMessage(), e);
                    provider.createTables();
                    insert = 0L;
                }
                // An insert returning -1 ends the loop, and the clear below then drops the totals
                // of the remaining types.
                if (insert == -1L) {
                    break;
                }
            }
            // The map is emptied whatever happened above, so each pending total is written at most
            // once.
            NewCountTunnel.this.pendingCounts.clear();
        }

        /**
         * Makes room for count new rows within maxSizeInDB (default 500000). It first deletes rows
         * older than validityTimeInDB (default 864000000), then deletes one chosen row if still
         * needed. Returns false if the table cannot be counted, and true when the table is already
         * within the limit or expiry alone covered the excess.
         */
        @Override
        public final boolean ensureCapacity(long count) {
            long newSize = count * 24L;
            boolean freed = false;
            long storedCount;
            try {
                storedCount = NewCountTunnel.this.dbProvider.count(NewCountTunnel.this.tableName);
            } catch (Exception e) {
                GatewayUtils.logError("NewCountTunnel", e);
                return false;
            }
            long totalSize = storedCount * 24L + newSize;
            if (totalSize > NewCountTunnel.this.config.json.optLong("maxSizeInDB", 500000L)) {
                long excess = totalSize - NewCountTunnel.this.config.json.optLong("maxSizeInDB", 500000L);
                int expired = NewCountTunnel.this.dbProvider.delete(NewCountTunnel.this.tableName, "time < ?",
                        new String[]{String.valueOf(ServiceLocator.clock.now()
                        - NewCountTunnel.this.config.json.optLong("validityTimeInDB", 864000000L))});
                if (expired > 0) {
                    excess -= (long) (expired * 24);
                }
                // Ceiling of excess / 24. With 20000 stored rows and count 1000, the total 504000
                // exceeds 500000 by 4000, and 4000 / 24 = 166 remainder 16 gives 167. A zero or
                // negative excess gives 0.
                long rowsToDelete = excess / 24L + (excess % 24L > 0L ? 1 : 0);
                if (rowsToDelete > 0L) {
                    Cursor2 cursor;
                    try {
                        // Selects the id of the single row at offset rowsToDelete − 1 in default
                        // order, and only that row is deleted.
                        cursor = NewCountTunnel.this.dbProvider.query(NewCountTunnel.this.tableName, new String[]{""}, null, null, null, (rowsToDelete - 1L) + ", 1");
                    } catch (Exception e) {
                        GatewayUtils.logError("NewCountTunnel", e);
                        return freed;
                    }
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            long id = cursor.getLong(0);
                            if (NewCountTunnel.this.dbProvider.delete(NewCountTunnel.this.tableName, "", new String[]{String.valueOf(id)}) > 0) {
                                freed = true;
                            }
                        }
                    } catch (Exception e) {
                        GatewayUtils.logError("NewCountTunnel", e);
                    } finally {
                        g_2.q(cursor);
                    }
                } else {
                    // The deleted expired rows already covered the excess.
                    freed = true;
                }
                return freed;
            }
            return true;
        }
    }
}
