// Stand-in for the Xiaomi ROM's approximate-location service, which a plain Android device does not have: never supported, so approximate stays false.
package approx;

public final class XiaomiApproxLocation {
    /** Whether the ROM hands out approximate fixes, and their accuracy in metres. */
    public static volatile boolean approximate;
    public static volatile double accuracy = 10000.0;

    private XiaomiApproxLocation() {
    }

    public static boolean isSupported() {
        return false;
    }

    /** Reads the ROM's current mode; without the ROM service there is nothing to read. */
    public static void init() {
        approximate = false;
    }
}
