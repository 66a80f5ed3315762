/*
 * Answers whether the running system defines a given permission by asking the package manager for
 * it; a missing context or any failed lookup counts as not defined.
 */
package approx;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.ServiceLocator;

/** Shared check: whether the system defines a vendor's approximate-location permission. */
final class VendorApprox {
    static final String HUAWEI_PERMISSION = "com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION";

    private VendorApprox() {
    }

    static boolean permissionDefined(String permission) {
        try {
            Context context = (Context) ServiceLocator.getContext();
            if (context == null) return false;
            // Only whether the lookup succeeds matters; the returned info is dropped.
            context.getPackageManager().getPermissionInfo(permission, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
