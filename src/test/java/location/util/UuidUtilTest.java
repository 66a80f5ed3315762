/*
 * Checks that UuidUtil.toUuid reads the 16 bytes after a two-byte header as a hyphenated
 * upper-case UUID.
 */
package location.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UuidUtilTest {

    @Test
    public void beaconDataAfterTheTwoByteHeaderReadsAsAnUpperCaseUuid() {
        // iBeacon data: type 0x02, length 0x15, then the 16-byte proximity UUID
        byte[] data = {0x02, 0x15,
                (byte) 0xE2, (byte) 0xC5, 0x6D, (byte) 0xB5, (byte) 0xDF, (byte) 0xFB, 0x48, (byte) 0xD2,
                (byte) 0xB0, 0x60, (byte) 0xD0, (byte) 0xF5, (byte) 0xA7, 0x10, (byte) 0x96, (byte) 0xE0,
                0x00, 0x01};
        // The final two bytes of the array are left out of the result.
        assertEquals("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0", UuidUtil.toUuid(data));
    }
}
