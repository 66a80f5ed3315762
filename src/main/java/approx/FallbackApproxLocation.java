package approx;

/**
 * Approximate-location mode on other makers' devices that carry the Huawei permission (ROMs
 * built on it). permissionGranted is the last check of that permission.
 */
public final class FallbackApproxLocation {
    public static volatile boolean permissionGranted;

    private FallbackApproxLocation() {
    }

    public static boolean isSupported() {
        return VendorApprox.permissionDefined(VendorApprox.HUAWEI_PERMISSION);
    }

    /** The permission must be (re)checked whenever the mode is there at all. */
    public static boolean needsCheck() {
        return isSupported();
    }
}
