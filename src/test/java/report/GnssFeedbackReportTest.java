/*
 * Checks that GnssFeedbackEncoder.sendSatelliteFeedback turns a hand-built session and AgnssResult
 * into event 100840. Once its text is run through TextCodec.decode and GZipUtils.b, the payload is
 * a FlatBuffer holding the id, the tag and links to the fix, the satellites and the status codes.
 * EventReporter.records is static state shared across tests, so it is cleared before the send and
 * read afterwards, both under the EventReporter class lock.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.util.GZipUtils;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.gnss.feedback.GnssFeedbackEncoder;
import gnss.AgnssResult;
import gnss.algo2.GnssSession;
import loc.engine.TextCodec;

/** GNSS feedback: a solve's session goes out as event 100840, a gzip'd FlatBuffer in Base64 text. */
@RunWith(RobolectricTestRunner.class)
public class GnssFeedbackReportTest {

    /** Reads fields of the root table by slot. */
    static final class Root extends Table {
        Root(ByteBuffer bb) {
            // The buffer begins with the root table's offset, counted from the buffer's position,
            // so adding the position gives the table's absolute start.
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        long longAt(int slot) {
            // Slot n's vtable entry sits after the vtable size and table size, two 2-byte fields,
            // so it is at 4 + 2n; slot 12 is at 28. __offset gives 0 for a field that was never
            // written.
            int o = __offset(4 + 2 * slot);
            return o == 0 ? 0L : bb.getLong(o + bb_pos);
        }

        String stringAt(int slot) {
            // An unwritten string reads as null, so a missing tag makes the assert fail rather
            // than throw.
            int o = __offset(4 + 2 * slot);
            return o == 0 ? null : __string(o + bb_pos);
        }

        boolean has(int slot) {
            return __offset(4 + 2 * slot) != 0;
        }
    }

    @Test
    public void satelliteFeedbackIsReportedAsCompressedFlatBuffer() {
        // The cipher is a static, so it is set here so that the send runs with a known
        // implementation.
        ServiceLocator.cipher = new CipherImpl();
        AmapLocation fix = new AmapLocation("gps", 1, 0);
        fix.setLatitude(39.9);
        fix.setLongitude(116.3);
        GnssSession session = new GnssSession();
        session.lastLocation = fix;
        session.tag = "fence-7";
        session.satellites = List.of(new AmapSatellite(1, 12, 38.5f, true, 45f, 120f, true, true, false, 0f));
        session.firstTime = 1000L;
        session.lastTime = 2000L;
        AgnssResult result = new AgnssResult();
        // Two non-zero status codes, -3 and 5, give the encoder something to link in slot 8.
        result.status[0] = -3;
        result.status[1] = 5;
        synchronized (EventReporter.class) {
            // Cleared first so that a record left by an earlier test cannot satisfy the lookup
            // below.
            EventReporter.records.clear();
        }

        GnssFeedbackEncoder.sendSatelliteFeedback(123456L, result, session, true);

        byte[] data = null;
        synchronized (EventReporter.class) {
            for (Object[] record : EventReporter.records) {
                // A later matching record overwrites an earlier one, so data holds the last event
                // 100840 recorded.
                if ((Integer) record[0] == 100840) data = (byte[]) record[1];
            }
        }
        assertNotNull(data);
        byte[] raw = GZipUtils.b(TextCodec.decode(new String(data)));
        // FlatBuffers data is little-endian. With ByteBuffer's default big-endian order, every
        // offset and the long would be misread.
        Root root = new Root(ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN));
        // Slot 0 holds the 123456 passed as the first argument of the send.
        assertEquals(123456L, root.longAt(0));
        assertEquals("fence-7", root.stringAt(12));
        // the fix (slot 1), the satellites (slot 3) and the status codes (slot 8) are linked
        assertEquals(true, root.has(1) && root.has(3) && root.has(8));
    }
}
