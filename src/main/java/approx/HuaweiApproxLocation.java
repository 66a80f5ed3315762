package approx;

/**
 * Huawei's approximate-location mode: available where the system defines its permission;
 * permissionGranted is the last check of that permission (set by the GNSS provider).
 */
public final class HuaweiApproxLocation {
    public static volatile boolean permissionGranted;

    private HuaweiApproxLocation() {
    }

    public static boolean isSupported() {
        return VendorApprox.permissionDefined(VendorApprox.HUAWEI_PERMISSION);
    }
}
