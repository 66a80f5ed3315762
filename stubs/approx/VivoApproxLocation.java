// Stand-in for the Vivo ROM's approximate-location service, which a plain Android device does not have: never supported, so approximate stays false.
package approx;

public final class VivoApproxLocation {
    /** Whether the ROM hands out approximate fixes. */
    public static volatile boolean approximate;

    private VivoApproxLocation() {
    }

    public static boolean isSupported() {
        return false;
    }

    /** Reads the ROM's current mode; without the ROM service there is nothing to read. */
    public static void init() {
        approximate = false;
    }
}
