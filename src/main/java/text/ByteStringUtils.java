package text;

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
}
