/*
 * Builds a message with a session, one fix, one settings entry and raw bytes, writes it with
 * ProtoWriter, then walks the output with protobuf's CodedInputStream and checks each field's tag,
 * encoding and order. Each nested message is read by pushing a limit set to its length prefix and
 * popping it afterwards.
 */
package app.proto.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import org.junit.Test;

/** The Wi-Fi location message is written in protobuf wire format that a protobuf reader reads back. */
public class WifiLocationMessageTest {

    /**
     * Packs a protobuf key: the field number shifted left three bits, with the wire type in the
     * low bits; tag(11, 2) is 88 | 2 = 90.
     */
    private static int tag(int field, int wireType) {
        return field << 3 | wireType;
    }

    @Test
    public void messageReadsBackWithProtobuf() throws IOException {
        WifiLocationMessage message = new WifiLocationMessage();
        message.sessionInfo = new WifiLocationMessage.ScanSessionInfo();
        message.sessionInfo.sessionId = 7;
        message.sessionInfo.startTime = 1_700_000_000_123L;
        message.sessionInfo.deviceId = "dev-1";
        WifiLocationMessage.LocationFixInfo fix = new WifiLocationMessage.LocationFixInfo();
        fix.bearing = -90;
        fix.altitude = -5;
        message.fixList.add(fix);
        WifiLocationMessage.ScanSettings2 settings = new WifiLocationMessage.ScanSettings2();
        settings.wifiLimit = Integer.MAX_VALUE;
        settings.offset = -3;
        message.cellList.add(settings);
        message.rawPayload = new byte[] {1, 2, 3};

        ProtoWriter writer = new ProtoWriter();
        message.writeTo(writer);
        CodedInputStream in = CodedInputStream.newInstance(writer.out.toByteArray());

        assertEquals(tag(1, 2), in.readTag());
        int limit = in.pushLimit(in.readRawVarint32());
        assertEquals(tag(1, 0), in.readTag());
        assertEquals(7, in.readInt32());
        assertEquals(tag(4, 0), in.readTag());
        assertEquals(1_700_000_000_123L, in.readInt64());
        assertEquals(tag(11, 2), in.readTag());
        assertEquals("dev-1", in.readString());
        // Inside a pushed limit, readTag returns 0 once the limit is reached, so the session holds
        // only these three fields.
        assertEquals(0, in.readTag());
        in.popLimit(limit);

        assertEquals(tag(3, 2), in.readTag());
        limit = in.pushLimit(in.readRawVarint32());
        // Field 4, altitude, is plain int32 and comes before field 5, bearing, which is zigzag
        // sint32, even though the test set bearing first.
        assertEquals(tag(4, 0), in.readTag());
        assertEquals(-5, in.readInt32());
        assertEquals(tag(5, 0), in.readTag());
        assertEquals(-90, in.readSInt32());
        in.popLimit(limit);

        assertEquals(tag(4, 2), in.readTag());
        limit = in.pushLimit(in.readRawVarint32());
        assertEquals(tag(1, 0), in.readTag());
        // wifiLimit was set to Integer.MAX_VALUE but reads back as 65535, so the writer caps this
        // field.
        assertEquals(65535, in.readInt32());
        assertEquals(tag(5, 0), in.readTag());
        assertEquals(-3, in.readSInt32());
        in.popLimit(limit);

        assertEquals(tag(15, 2), in.readTag());
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        // isAtEnd confirms that nothing follows the raw payload in field 15.
        assertEquals(true, in.isAtEnd());
    }
}
