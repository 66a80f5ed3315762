/*
 * Tests the offline point cache through its singleton: saveRecords stores records keyed by id, and
 * queryRecords reads them back from a comma-separated id list plus a list of cell numbers. setUp
 * and tearDown install the static services and drop both the connection map and the singleton, so
 * each test's getInstance call builds a new cache object. The first test checks which points come
 * back and at what confidence; the second checks when a save may replace a stored point.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.db.DatabaseFactory;
import app.location.cache.OfflineLocationDatabase;
import app.location.model.LocationRecord;
import app.util.CoreUtils;

/** The LCL point cache in lowLocation.db: points saved by id come back, ranked by confidence. */
@RunWith(RobolectricTestRunner.class)
public class OfflineLocationDatabaseTest {

    @Before
    public void setUp() {
        CoreUtils.appContext = RuntimeEnvironment.getApplication();
        ServiceLocator.cipher = new CipherImpl();
        ServiceLocator.tracker = new DatabaseFactory();
        // Clearing the connections and the singleton here, and again in tearDown, keeps a database
        // object from an earlier test from being reused.
        DatabaseFactory.connections.clear();
        OfflineLocationDatabase.instance = null;
    }

    @After
    public void tearDown() {
        DatabaseFactory.connections.clear();
        OfflineLocationDatabase.instance = null;
    }

    /**
     * Linear search by id over the raw list; it returns null when the id is absent, so a missing
     * record shows up as a NullPointerException at the caller rather than as an assertion failure.
     */
    private static LocationRecord byId(ArrayList records, long id) {
        for (Object o : records) {
            if (((LocationRecord) o).id == id) {
                return (LocationRecord) o;
            }
        }
        return null;
    }

    @Test
    public void savedPointsComeBackAndANamedCellRaisesConfidence() {
        OfflineLocationDatabase db = OfflineLocationDatabase.getInstance();
        HashMap<Long, LocationRecord> batch = new HashMap<>();
        // The seventh argument is the confidence, 40 here, as the second test's 60, 50 and 70
        // show; the cell string ends in 77, the cell passed to the query.
        batch.put(11L, new LocationRecord(false, false, 11L, 399000000, 1163000000, 30, 40, "460#0#4113#77", 1000L));
        batch.put(12L, new LocationRecord(false, false, 12L, 399100000, 1163100000, 50, 20, "", 1000L));
        batch.put(13L, new LocationRecord(true, false, 13L, 399200000, 1163200000, 80, 10, "", 1000L));
        db.saveRecords(batch);

        ArrayList<Long> cells = new ArrayList<>();
        cells.add(77L);
        ArrayList found = db.queryRecords(30, "11,12,13", cells);

        // Only 11 and 13 come back: 11 is raised to 100 through the cell match, and 13 at 100
        // through its true first flag, though it was saved at 10; 12, saved at 20 with neither, is
        // left out.
        assertEquals(2, found.size());
        LocationRecord promoted = byId(found, 11L);
        assertEquals(100, promoted.conf);
        assertEquals(399000000, promoted.lat);
        assertTrue(promoted.inDatabase);
        assertEquals(100, byId(found, 13L).conf);
    }

    @Test
    public void aKnownPointIsOverwrittenOnlyByEqualOrHigherConfidence() {
        OfflineLocationDatabase db = OfflineLocationDatabase.getInstance();
        HashMap<Long, LocationRecord> batch = new HashMap<>();
        batch.put(21L, new LocationRecord(false, false, 21L, 100, 200, 30, 60, "", 1000L));
        db.saveRecords(batch);

        HashMap<Long, LocationRecord> lower = new HashMap<>();
        lower.put(21L, new LocationRecord(false, false, 21L, 111, 222, 30, 50, "", 2000L));
        // markUploaded flags the map entries whose ids are in the list as already stored.
        db.markUploaded("21", lower);
        assertTrue(lower.get(21L).inDatabase);
        db.saveRecords(lower);
        // Latitude stays 100 because the later save has confidence 50, below the stored 60.
        assertEquals(100, byId(db.queryRecords(0, "21", new ArrayList()), 21L).lat);

        HashMap<Long, LocationRecord> higher = new HashMap<>();
        higher.put(21L, new LocationRecord(false, true, 21L, 333, 444, 30, 70, "", 3000L));
        // Confidence 70 beats the stored 60, so latitude 333 and confidence 70 replace the old
        // values.
        db.saveRecords(higher);
        LocationRecord stored = byId(db.queryRecords(0, "21", new ArrayList()), 21L);
        assertEquals(333, stored.lat);
        assertEquals(70, stored.conf);
    }
}
