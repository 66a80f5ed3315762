/*
 * Checks that a satellite batch handed to GnssSignalCollector's satellite listener goes out as
 * event 100712. Its decoded FlatBuffer holds the cipher's device and session ids and a vector with
 * one table per satellite. The listener is called directly, as the platform would call it, on a
 * collector given a main-looper supplier. The static cipher is installed and EventReporter.records
 * cleared before the call, because the asserts compare against the cipher's ids and scan the
 * records.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.amap.location.support.bean.gnss.AmapSatellite;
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
import gnss.algo.GnssSignalCollector;
import loc.engine.TextCodec;

/** GNSS signal collection: a satellite status goes out as event 100712, a gzip'd FlatBuffer in Base64 text. */
@RunWith(RobolectricTestRunner.class)
public class GnssSignalReportTest {

    static final class Root extends Table {
        Root(ByteBuffer bb, int pos) {
            __reset(pos, bb);
        }

        static Root of(ByteBuffer bb) {
            // The buffer begins with the root offset counted from its position, and adding the
            // position gives the absolute table start.
            return new Root(bb, bb.getInt(bb.position()) + bb.position());
        }

        String stringAt(int slot) {
            // Slot n's vtable entry is at 4 + 2n, so slot 1 is at byte 6 of the vtable. An
            // unwritten string gives null.
            int o = __offset(4 + 2 * slot);
            return o == 0 ? null : __string(o + bb_pos);
        }

        int intAt(int slot) {
            int o = __offset(4 + 2 * slot);
            return o == 0 ? 0 : bb.getInt(o + bb_pos);
        }

        int vectorLength(int slot) {
            int o = __offset(4 + 2 * slot);
            // An absent vector counts as empty, so the size assert reports 0 rather than throwing.
            return o == 0 ? 0 : __vector_len(o);
        }

        Root tableIn(int slot, int index) {
            int o = __offset(4 + 2 * slot);
            // Each element is a 4-byte offset to a satellite table, and __indirect follows it to
            // the table's start; index 1 is read at the first element's position plus 4.
            return new Root(bb, __indirect(__vector(o) + index * 4));
        }
    }

    @Test
    public void satellitesAreReportedWithTheDeviceIds() {
        ServiceLocator.cipher = new CipherImpl();
        GnssSignalCollector collector = new GnssSignalCollector(Looper::getMainLooper);
        synchronized (EventReporter.class) {
            // Cleared so that an event 100712 from an earlier test cannot be picked up.
            EventReporter.records.clear();
        }

        // The first satellite is built with 12 as its second argument and the second with 5 as its
        // first. The asserts below read these back by slot, in that order.
        collector.satelliteListener.onSatellites(0, 0f, List.of(
                new AmapSatellite(1, 12, 38.5f, true, 45f, 120f, true, true, false, 0f),
                new AmapSatellite(5, 33, 30f, false, 20f, 300f, false, true, false, 0f)));

        byte[] data = null;
        synchronized (EventReporter.class) {
            for (Object[] record : EventReporter.records) {
                if ((Integer) record[0] == 100712) data = (byte[]) record[1];
            }
        }
        assertNotNull(data);
        Root root = Root.of(ByteBuffer.wrap(GZipUtils.b(TextCodec.decode(new String(data)))).order(ByteOrder.LITTLE_ENDIAN));
        // Both ids are compared with whatever the installed CipherImpl returns, so the test does
        // not depend on their values.
        assertEquals(ServiceLocator.cipher.getDeviceId(), root.stringAt(0));
        assertEquals(ServiceLocator.cipher.getSessionId(), root.stringAt(1));
        // the satellites keep their order: svid in slot 1, constellation in slot 5
        assertEquals(2, root.vectorLength(2));
        assertEquals(12, root.tableIn(2, 0).intAt(1));
        assertEquals(5, root.tableIn(2, 1).intAt(5));
    }
}
