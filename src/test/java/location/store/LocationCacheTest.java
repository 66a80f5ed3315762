/*
 * Opens a fresh cache.db through DatabaseFactory with an empty callback, and wires a LocationCache
 * to a CacheManager and to an AlarmScheduler on the main looper that CacheOpHandler serves.
 * Records arrive either as message 1 to the scheduler or through add. The checks read the row
 * count of table base and the manager's primarySize and secondarySize counters. A 150-byte batch
 * waits a minute or for close, a batch of 10540 bytes is written at once, and a batch that would
 * pass 10485760 bytes first removes the oldest rows.
 */
package location.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.db.DatabaseFactory;
import app.db2.Cursor2;
import app.db2.DbCallback;
import app.db2.SqlDatabase;
import app.scheduler.AlarmScheduler;
import app.util.CoreUtils;

/** The location cache batches records in memory and writes them to its database within the 10 MB budget. */
@RunWith(RobolectricTestRunner.class)
public class LocationCacheTest {
    private SqlDatabase database;
    private CacheManager manager;
    private LocationCache<CacheRecord> cache;

    @Before
    public void setUp() {
        CoreUtils.appContext = RuntimeEnvironment.getApplication();
        ServiceLocator.cipher = new CipherImpl();
        // The static connections are emptied before open and again in tearDown, so each test
        // starts without earlier connections.
        DatabaseFactory.connections.clear();
        database = new DatabaseFactory().open(1, "cache.db");
        database.setCallback(new DbCallback() {
            @Override
            public void onCreate() {
            }

            @Override
            public void onOpen() {
            }

            @Override
            public void onUpgrade() {
            }
        });
        manager = new CacheManager(database);
        cache = new LocationCache<>();
        cache.owner = new CacheManager.DbOwner(manager);
        cache.scheduler = new AlarmScheduler(Looper::getMainLooper, new CacheOpHandler(cache));
        cache.state = 1;
    }

    @After
    public void tearDown() {
        DatabaseFactory.connections.clear();
    }

    private long rows() throws Exception {
        return database.countRows("base");
    }

    @Test
    public void aSmallBatchIsWrittenAfterAMinuteAndTheRestOnClose() throws Exception {
        // The first argument picks the counter: 0 adds to primarySize and 1 to secondarySize, as
        // the sizes 100 and 50 below show.
        cache.scheduler.sendMessage(1, new CacheRecord(0, new byte[100]));
        cache.scheduler.sendMessage(1, new CacheRecord(1, new byte[50]));
        ShadowLooper.idleMainLooper();
        // After idling, 150 bytes are still held in memory and no row exists yet.
        assertEquals(0L, rows());

        // Moving the clock 60 s runs the delayed write of both records.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(2L, rows());
        assertEquals(100L, manager.db.primarySize);
        assertEquals(50L, manager.db.secondarySize);

        cache.add(new CacheRecord(0, new byte[7]));
        // close writes what is still pending and drops the scheduler.
        cache.close();
        assertEquals(3L, rows());
        assertNull(cache.scheduler);
        // The row is found by its size column, 7, and its data blob keeps all 7 bytes.
        Cursor2 cursor = database.query("base", new String[]{"data"}, "size = ?", new String[]{"7"}, null, null);
        cursor.moveToFirst();
        assertEquals(7, cursor.getBlob(0).length);
        cursor.close();
    }

    @Test
    public void tenKilobytesFlushAtOnceAndAFullStoreDropsItsOldestRows() throws Exception {
        cache.add(new CacheRecord(0, new byte[300]));
        cache.add(new CacheRecord(0, new byte[10240]));
        // 300 + 10240 = 10540 pending bytes are written at once, without any idling.
        assertEquals(2L, rows());
        assertEquals(10540L, manager.db.primarySize);

        // the store believes it is nearly full: the oldest rows are trimmed before the new batch goes in
        manager.db.secondarySize = 10485760L - 10540L - 100L;
        // 10540 + 10475120 + 10240 = 10495900, which is over 10485760, so the two old rows are
        // removed before this one goes in.
        cache.add(new CacheRecord(0, new byte[10240]));
        assertEquals(1L, rows());
        assertEquals(10240L, manager.db.primarySize);
        // After the trim both counters reflect only the new row: 10240 and 0.
        assertEquals(0L, manager.db.secondarySize);
    }
}
