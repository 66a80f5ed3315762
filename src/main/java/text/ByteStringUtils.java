package text;

import com.google.protobuf.ByteString;

/**
 * String helpers used when building labels and log lines.
 */
public final class ByteStringUtils {

    private ByteStringUtils() {
    }

    /** The prefix followed by the decimal number, e.g. concat("G", 5) gives "G5". */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    /**
     * The UTF-8 text of value, once check is seen to hold valid UTF-8 (a message's string setter
     * passes the same bytes twice); otherwise IllegalArgumentException.
     */
    public static String toCheckedUtf8String(ByteString check, ByteString value) {
        if (!check.isValidUtf8()) {
            throw new IllegalArgumentException("Byte string is not UTF-8.");
        }
        return value.toStringUtf8();
    }
}
