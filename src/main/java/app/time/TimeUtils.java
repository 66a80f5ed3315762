package app.time;

/**
 * Small persisted settings of the offline scheduling (random delay, peak times), kept in the
 * engine's key-value store (cn.hutool.core.lang.b).
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static void putInt(int value, String key) {
        cn.hutool.core.lang.b.D(key, String.valueOf(value));
    }

    public static void putString(String key, String value) {
        cn.hutool.core.lang.b.D(key, value);
    }

    /** The stored number, 0 when absent or not a number. */
    public static int getInt(String key) {
        try {
            return Integer.parseInt(cn.hutool.core.lang.b.s(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
