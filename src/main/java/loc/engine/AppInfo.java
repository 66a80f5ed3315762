package loc.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's location API key, as its manifest declares it (meta-data com.amap.api.v2.apikey);
 * "" when it declares none.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String key = metaData == null ? null : metaData.getString("com.amap.api.v2.apikey");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
