/*
 * Opens OfflineDatabase.getInstance, writes rows into its originDb and locationDb with insert(),
 * and reads them back with frequency(). CoreUtils.appContext, the cipher and the tracker are set
 * before getInstance. setUp and tearDown clear DatabaseFactory.connections and the singleton, so
 * each test opens its own databases.
 */
package app.offline;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.db.DatabaseFactory;
import app.db2.ContentValues2;
import app.db2.Cursor2;
import app.db2.SqlDatabase;
import app.util.CoreUtils;
import location.model.LocationRecord;

/** The offline store: its two SQLite files get their tables on open, and frequencies age and rise. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDatabaseTest {

    @Before
    public void setUp() {
        CoreUtils.appContext = RuntimeEnvironment.getApplication();
        ServiceLocator.cipher = new CipherImpl();
        ServiceLocator.tracker = new DatabaseFactory();
        DatabaseFactory.connections.clear();
        OfflineDatabase.instance = null;
    }

    @After
    public void tearDown() {
        DatabaseFactory.connections.clear();
        OfflineDatabase.instance = null;
    }

    private static void insert(SqlDatabase db, String table, long id, int frequency, long timestamp) throws Exception {
        ContentValues2 values = new ContentValues2();
        values.putLong("id", id);
        values.putInteger("frequency", frequency);
        // A negative timestamp leaves the column out of the row.
        if (timestamp >= 0) {
            values.putLong("timestamp", timestamp);
        }
        db.insert(table, values);
    }

    private static int frequency(SqlDatabase db, String table, long id) throws Exception {
        Cursor2 cursor = db.query(table, new String[]{"frequency"}, "id=?", new String[]{String.valueOf(id)}, null, null);
        try {
            // -1 means no row with that id exists, as after trimming.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void scalingShrinksFrequenciesAndUseBumpsThem() throws Exception {
        OfflineDatabase db = OfflineDatabase.getInstance();
        insert(db.originDb, "AP", 1L, 3, -1);
        insert(db.originDb, "AP", 2L, 1, -1);
        insert(db.originDb, "CL", 3L, 7, -1);

        // The results match halving with integer division: 3 becomes 1, 1 becomes 0 and 7 becomes
        // 3, in both AP and CL.
        db.scaleFrequencies();

        assertEquals(1, frequency(db.originDb, "AP", 1L));
        assertEquals(0, frequency(db.originDb, "AP", 2L));
        assertEquals(3, frequency(db.originDb, "CL", 3L));

        LocationRecord record = new LocationRecord();
        // bumpApFrequency finds the AP row through record.timeA. Row 1, now at frequency 1, rises
        // by the configured bump value.
        record.timeA = 1L;
        db.bumpApFrequency(record);
        assertEquals(1 + AppConfig.getInstance().config.getBumpValue(), frequency(db.originDb, "AP", 1L));
    }

    @Test
    public void trimDropsLocationRowsOlderThanNinetyDays() throws Exception {
        OfflineDatabase db = OfflineDatabase.getInstance();
        long nowSeconds = ServiceLocator.cipher.currentTimeMillis() / 1000L;
        // Timestamps are in seconds. Rows 91 and 100 days old are past 90 days and are deleted
        // from both AP and CL, while the 89-day row stays.
        insert(db.locationDb, "AP", 1L, 0, nowSeconds - 91L * 86400L);
        insert(db.locationDb, "AP", 2L, 0, nowSeconds - 89L * 86400L);
        insert(db.locationDb, "CL", 3L, 0, nowSeconds - 100L * 86400L);

        db.trimOldRecords();

        assertEquals(-1, frequency(db.locationDb, "AP", 1L));
        assertEquals(0, frequency(db.locationDb, "AP", 2L));
        assertEquals(-1, frequency(db.locationDb, "CL", 3L));
    }
}
