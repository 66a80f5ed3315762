/*
 * Buffers items in memory and writes them in batches to the owner's database. add collects items,
 * then either flushes once 10240 pending bytes are reached or schedules one delayed flush 60
 * seconds later. flush makes room in the database when needed, inserts all items and then empties
 * the buffer. close stops the scheduler and does a final flush, and add reads the scheduler under
 * the lock because close sets it to null.
 */
package location.store;

import android.os.Looper;

import com.amap.location.support.db.TableNotExistException;
import app.core.ServiceLocator;
import report.EventReporter;
import app.scheduler.AlarmScheduler;
import app.utils.GatewayUtils;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LocationCache<Item extends LocationCache.CacheItem> {

    public interface CacheItem {
        long getSize();
    }

    public interface CacheOwner<Item extends CacheItem> {
    }

    public final ArrayList<Item> items = new ArrayList<>();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public AlarmScheduler scheduler;
    public CacheOwner<Item> owner;
    /**
     * close acts only when the state is 1, and it then sets the state to 2.
     */
    public int state = 0;
    /**
     * Stops a second delayed flush being posted while one is pending; flush clears it.
     */
    public boolean flushScheduled;
    public long pendingBytes;

    public final void close() {
        lock.writeLock().lock();
        try {
            if (state != 1) {
                return;
            }
            state = 2;
            scheduler.stop();
            // flush directly on the scheduler's thread, otherwise post a flush message
            if (Looper.myLooper() == scheduler.taskHandle.getLooper()) {
                flush();
            } else {
                scheduler.sendMessage(3, null);
            }
            // Later adds see null under the read lock and stop scheduling flushes.
            scheduler = null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void add(Item item) {
        items.add(item);
        pendingBytes += item.getSize();

        // Example with 4000-byte items: the first schedules a flush in 60000 ms and the second
        // (8000 bytes) schedules nothing. The third (12000 bytes) cancels that message and flushes
        // at once.
        if (pendingBytes >= 10240L) {
            EventReporter.count(100802);
            try {
                lock.readLock().lock();
                if (scheduler != null) {
                    scheduler.removeMessages(2);
                }
            } finally {
                lock.readLock().unlock();
            }
            flush();
        } else if (!flushScheduled) {
            try {
                lock.readLock().lock();
                if (scheduler != null) {
                    scheduler.sendMessageDelayed(null, 2, 0, 60000L);
                }
            } finally {
                lock.readLock().unlock();
            }
            flushScheduled = true;
        }
    }

    public final void flush() {
        boolean hasRoom = false;
        flushScheduled = false;
        CacheOwner<Item> cacheOwner = owner;
        long bytes = pendingBytes;
        DbManager db = ((CacheManager.DbOwner) cacheOwner).manager.db;

        // The first test keeps the sum from overflowing. Together the tests require the database's
        // two sizes plus the batch to stay under 10485760 bytes.
        if (bytes < 4611686018427387903L && db.primarySize + db.secondarySize + bytes < 10485760L) {
            hasRoom = true;
        } else {
            // free space in the database before writing the pending batch
            long needed = Math.max(204800L, bytes);
            try {
                // Trims at least 204800 bytes, and if the first pass frees too little, a second
                // pass with the flag set to true removes the rest. If trimming throws, hasRoom
                // stays false and the batch is dropped below.
                long freed = db.trim(needed, false);
                if (freed < needed) {
                    db.trim(needed - freed, true);
                }
                hasRoom = true;
            } catch (Exception e) {
                GatewayUtils.logError("DbManager", e);
            }
        }

        if (hasRoom) {
            ArrayList<Item> pending = this.items;
            CacheManager.DbOwner dbOwner = (CacheManager.DbOwner) owner;
            if (pending != null && pending.size() != 0) {
                DbManager store = dbOwner.manager.db;
                try {
                    ServiceLocator.cipher.now();
                    ArrayList<DbRow> rows = new ArrayList<>();
                    long primary = 0L;
                    long secondary = 0L;
                    for (Item item : pending) {
                        CacheRecord record = (CacheRecord) item;
                        DbRow row = new DbRow();
                        row.size = record.getSize();
                        row.type = record.type;
                        row.data = record.data;
                        rows.add(row);
                        // Type 0 rows count toward primarySize and every other type toward
                        // secondarySize. The totals are added to the store only after the insert
                        // succeeds.
                        if (record.type == 0) {
                            primary += row.size;
                            continue;
                        }
                        secondary += row.size;
                    }
                    store.table.insert("base", rows);
                    store.primarySize += primary;
                    store.secondarySize += secondary;
                } catch (TableNotExistException e) {
                    // The table is recreated, but this batch is not retried.
                    store.recreateTable();
                } catch (Exception e) {
                    GatewayUtils.logWarn("DbManager", GatewayUtils.stackTraceToString(e));
                }
            }
        }

        // Runs in every case, so items that could not be written are dropped.
        items.clear();
        pendingBytes = 0L;
    }
}
