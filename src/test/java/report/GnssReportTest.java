/*
 * Checks that GnssReportBuilder.sendReport publishes event 100212, whose decoded payload is a
 * FlatBuffer holding the epoch values passed in, a nested fix table and a vector of
 * rotation-sample tables. The Node reader walks that buffer: scalars by slot, sub-tables by
 * following stored offsets, and vectors by index. EventReporter.records is cleared before the send
 * and scanned under the class lock afterwards, because it is static state shared across tests.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.util.GZipUtils;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gnss3.TimestampedVector;
import gnss.algo2.GnssReportBuilder;
import loc.engine.TextCodec;

/** GNSS algorithm report: one epoch's classification, fix and rotation samples go out as event 100212. */
@RunWith(RobolectricTestRunner.class)
public class GnssReportTest {

    /**
     * A table at an absolute buffer position; the same reader serves the root, the fix and each
     * sample.
     */
    static final class Node extends Table {
        Node(ByteBuffer bb, int pos) {
            __reset(pos, bb);
        }

        int field(int slot) {
            // Slot n's vtable entry is at 4 + 2n, past the vtable and table sizes. The result is
            // the field's offset from bb_pos, or 0 when the field was not written.
            return __offset(4 + 2 * slot);
        }

        int intAt(int slot) {
            int o = field(slot);
            // An unwritten field reads as 0, the same as a stored zero.
            return o == 0 ? 0 : bb.getInt(o + bb_pos);
        }

        double doubleAt(int slot) {
            int o = field(slot);
            return o == 0 ? 0.0 : bb.getDouble(o + bb_pos);
        }

        Node table(int slot) {
            // The field holds an offset to the sub-table; __indirect adds it to the field's
            // absolute position to reach the sub-table's start.
            return new Node(bb, __indirect(field(slot) + bb_pos));
        }

        Node tableIn(int slot, int index) {
            // __vector gives the absolute position of the first element. Each element is a 4-byte
            // offset to a table, so element 2 of a vector starting at p is followed from p + 8.
            return new Node(bb, __indirect(__vector(field(slot)) + index * 4));
        }

        float floatIn(int slot, int index) {
            // Float elements are stored inline at 4 bytes each, so index 1 is read at the first
            // element's position plus 4.
            return bb.getFloat(__vector(field(slot)) + index * 4);
        }
    }

    @Test
    public void reportCarriesTheEpochAndItsSamples() {
        AmapLocation fusion = new AmapLocation("gps", 1, 0);
        fusion.setLatitude(39.9);
        fusion.setLongitude(116.3);
        GnssReportBuilder builder = new GnssReportBuilder();
        synchronized (EventReporter.class) {
            // Cleared so that an event 100212 from an earlier test cannot be picked up.
            EventReporter.records.clear();
        }

        builder.sendReport(1, 20, 1, null, null, fusion, 5L, 7L, null, 0, "fence-3",
                List.of(new TimestampedVector(99L, new float[]{0.5f, -1.25f, 3f})));

        byte[] data = null;
        synchronized (EventReporter.class) {
            for (Object[] record : EventReporter.records) {
                if ((Integer) record[0] == 100212) data = (byte[]) record[1];
            }
        }
        assertNotNull(data);
        ByteBuffer bb = ByteBuffer.wrap(GZipUtils.b(TextCodec.decode(new String(data)))).order(ByteOrder.LITTLE_ENDIAN);
        // wrap leaves the position at 0, so the root offset read at byte 0 is already absolute.
        Node root = new Node(bb, bb.getInt(0));
        assertEquals(1, root.intAt(0));
        assertEquals(1, root.intAt(2));
        // The 1, 20 and 1 passed as the first three arguments come back as 1 in slots 0 and 2 and
        // as 20 in slot 11.
        assertEquals(20, root.intAt(11));
        Node fix = root.table(16);
        // Slot 4 of the fix holds the longitude 116.3 and slot 5 the latitude 39.9 that were set
        // on fusion.
        assertEquals(116.3, fix.doubleAt(4), 1e-9);
        assertEquals(39.9, fix.doubleAt(5), 1e-9);
        Node sample = root.tableIn(21, 0);
        // Slot 2 of the first sample is its float vector {0.5, -1.25, 3}. Indices 1 and 2 must
        // come back bit for bit, hence the zero tolerance.
        assertEquals(-1.25f, sample.floatIn(2, 1), 0f);
        assertEquals(3f, sample.floatIn(2, 2), 0f);
    }
}
