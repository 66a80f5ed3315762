/*
 * Encodes FlatBuffers with LocationPayloadEncoder and UploadPayloadBuilder and reads them back
 * through Row. Row is a bare Table subclass that reaches fields by vtable slot, without generated
 * accessors. The wifi test calls builder.q, encodeWifi, builder.p and builder.t in that order to
 * get the finished bytes. buildUpload returns the bytes directly.
 */
package app.location.encode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.location.support.bean.wifi.AmapWifi;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.ixvevel.Packet;

/** The collection payloads: Wi-Fi lists and upload batches written as FlatBuffers and read back. */
public class PayloadEncoderTest {

    /** Reads a table's fields by slot. */
    static final class Row extends Table {
        Row(int pos, ByteBuffer bb) {
            __reset(pos, bb);
        }

        static Row root(ByteBuffer bb) {
            // The buffer starts with the root table's offset relative to the buffer position, so
            // adding the position gives the table's absolute start.
            return new Row(bb.getInt(bb.position()) + bb.position(), bb);
        }

        int field(int slot) {
            // Vtable entries start at byte 4 and take two bytes each, so slot n sits at 4 + 2n.
            // __offset gives 0 for a field that was never written, which the readers below turn
            // into 0 or null.
            return __offset(4 + 2 * slot);
        }

        byte byteAt(int slot) {
            int o = field(slot);
            return o == 0 ? 0 : bb.get(o + bb_pos);
        }

        long longAt(int slot) {
            int o = field(slot);
            return o == 0 ? 0L : bb.getLong(o + bb_pos);
        }

        String stringAt(int slot) {
            int o = field(slot);
            return o == 0 ? null : __string(o + bb_pos);
        }

        int length(int slot) {
            return __vector_len(field(slot));
        }

        Row table(int slot) {
            int o = field(slot);
            // The field holds an offset to the sub-table, and __indirect turns it into an absolute
            // position.
            return new Row(__indirect(o + bb_pos), bb);
        }

        Row element(int slot, int i) {
            // Vector elements are 4-byte offsets to tables, so element i sits 4*i bytes after the
            // vector's first element.
            return new Row(__indirect(__vector(field(slot)) + i * 4), bb);
        }

        byte[] bytes(int slot) {
            int o = field(slot);
            byte[] out = new byte[__vector_len(o)];
            for (int i = 0; i < out.length; i++) {
                out[i] = bb.get(__vector(o) + i);
            }
            return out;
        }
    }

    private static AmapWifi wifi(long mac, String ssid, int rssi) {
        AmapWifi w = new AmapWifi(false);
        w.mac = mac;
        w.ssid = ssid;
        w.rssi = rssi;
        w.frequency = 2412;
        return w;
    }

    @Test
    public void wifiListMarksOnlyTheConnectedAccessPoint() {
        LocationPayloadEncoder encoder = new LocationPayloadEncoder();
        ArrayList<AmapWifi> wifis = new ArrayList<>(List.of(wifi(0x112233L, "home", -50), wifi(0x445566L, "cafe", -70)));
        encoder.builder.q(encoder.buffer);

        int list = encoder.encodeWifi(0x445566L, wifis);
        encoder.builder.p(list);
        ByteBuffer bb = ByteBuffer.wrap(encoder.builder.t()).order(ByteOrder.LITTLE_ENDIAN);

        Row root = Row.root(bb);
        assertEquals(2, root.length(0));
        Row home = root.element(0, 0);
        Row cafe = root.element(0, 1);
        assertEquals(0x112233L, home.longAt(1));
        assertEquals("home", home.stringAt(3));
        // Slot 0 of home was never written, so the flag in slot 0 is set only on cafe, whose mac
        // matches the first argument.
        assertEquals(0, home.field(0));
        assertEquals("cafe", cafe.stringAt(3));
        assertEquals(1, cafe.byteAt(0));
        // An empty list gives -1 instead of an offset.
        assertEquals(-1, encoder.encodeWifi(0x445566L, new ArrayList<>()));
    }

    @Test
    public void uploadCarriesMetadataAndTypedPackets() {
        UploadPayloadBuilder builder = new UploadPayloadBuilder();
        ArrayList<Packet> packets = new ArrayList<>(List.of(new Packet(3, new byte[] {1, 2, 3}), new Packet(7, new byte[] {9})));

        // Slots 0 and 1 hold the two byte arrays. Slot 2 is a vector of packet tables, each with
        // its type byte in slot 0 and its data in slot 1.
        byte[] upload = builder.buildUpload(new byte[] {42}, new byte[] {43, 44}, packets);

        Row root = Row.root(ByteBuffer.wrap(upload).order(ByteOrder.LITTLE_ENDIAN));
        assertArrayEquals(new byte[] {42}, root.bytes(0));
        assertArrayEquals(new byte[] {43, 44}, root.bytes(1));
        assertEquals(2, root.length(2));
        assertEquals(3, root.element(2, 0).byteAt(0));
        assertArrayEquals(new byte[] {1, 2, 3}, root.element(2, 0).bytes(1));
        assertEquals(7, root.element(2, 1).byteAt(0));
        // With an empty second array and no packets, buildUpload returns null.
        assertNull(builder.buildUpload(new byte[] {42}, new byte[0], new ArrayList<>()));
    }
}
