/*
 * Checks through the ServiceLocator context whether the app holds a named Android permission.
 */
package location.util;

import android.content.Context;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;

public final class PermissionUtil {
  public static boolean checkPermission(String permission) {
    try {
      Context context = (Context)ServiceLocator.getContext();
      int result = context.checkSelfPermission(permission);
      // 0 is PackageManager.PERMISSION_GRANTED; a denial, or any exception (which is logged),
      // returns false.
      if (result == 0)
        return true; 
    } catch (Exception exception) {
      GatewayUtils.logWarn("permission", exception);
    } 
    return false;
  }
}
