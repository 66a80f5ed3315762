/*
 * Null-tolerant emptiness checks plus conversions of 48-bit values from hex text or six bytes into
 * a long.
 */
package app.util.codec;

import java.nio.charset.Charset;

public final class ByteUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean hasBytes(byte[] data) {
        return data != null && data.length != 0;
    }

    // Parses twelve hex digits, optionally separated by ':' or '|'; anything else yields -1
    public static long parseHexLong(String hex) {

        if (!hasText(hex)) {
            return -1L;
        }

        long result = 0L;
        int shift = 0;

        // Digits are read right to left, so the last digit fills the lowest 4 bits.
        // "00:11:22:33:44:55" gives 0x001122334455; "A0" stops at shift 8 and returns -1, and 13
        // digits reach 52 and return -1.
        for (int i = hex.length() - 1; i >= 0; --i) {

            long value;
            char ch = hex.charAt(i);

            if (ch >= '0' && ch <= '9') {
                value = ch - '0';
            } else if (ch >= 'a' && ch <= 'f') {
                value = ch - 'a' + 10L;
            } else if (ch >= 'A' && ch <= 'F') {
                value = ch - 'A' + 10L;
            } else if (ch != ':' && ch != '|') {
                return -1L;
            } else {
                continue;
            }

            result += value << shift;
            shift += 4;
        }

        return shift != 48 ? -1L : result;
    }

    public static long bytesToLong(byte[] data) {
        // data[0] is the most significant byte, and only the first six are read; fewer than six
        // throws ArrayIndexOutOfBoundsException.
        return ((long) data[0] & 0xFFL) << 40 |
                ((long) data[1] & 0xFFL) << 32 |
                ((long) data[2] & 0xFFL) << 24 |
                ((long) data[3] & 0xFFL) << 16 |
                ((long) data[4] & 0xFFL) << 8 |
                (long) data[5] & 0xFFL;
    }

    public static byte packBits(byte bit2, byte bit1, byte bit0) {
        // packBits(1, 0, 1) gives 0b101 = 5; a value above 1 spills into the neighbouring bits.
        return (byte) (0 | bit0 | (bit1 << 1) | (bit2 << 2));
    }
}
