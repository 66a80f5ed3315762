/*
 * Holds process-wide device and app identity values in static volatile fields, most of them filled
 * lazily once sdkConfig is set. Each lazy getter checks whether its field is empty and sdkConfig
 * is present. If so, it reads from Build, the app context or the settings store, where values are
 * decoded through TextTransform, caches the result and returns "" instead of null. setAdiu and
 * setTid go the other way: they encode the value, persist it to the store, then update the field.
 * Version details are loaded once from the package manager and shared through AppInfoCache, and
 * getAppFullName builds on them.
 */
package device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.os.Build;

import appinfo.AppInfoCache;
import app.util.SdkConfig;
import app.utils.GatewayUtils;
import app.storage.SettingsStore;
import app.text.StringUtils;
import text.TextTransform;
import app.util.CoreUtils;
import app.util.SettingsProvider;

import java.util.concurrent.ConcurrentHashMap;

public final class DeviceInfo {
    /**
     * When null, every lazy getter skips its lookup and only returns the field's current value, or
     * "" for null; getDeviceSerial and getTid also cast it to SettingsProvider.
     */
    public static SdkConfig sdkConfig = null;
    /**
     * Starts at -1, which getPlatformName maps to its fallback name.
     */
    public static volatile byte platformType = -1;
    public static volatile String appVersion = "";
    public static volatile String appChannel = "";
    public static volatile String appKey = "";
    public static volatile String deviceId = "";
    public static volatile String packageName = "";
    public static volatile String sdkVersion = "";
    public static volatile String userId = "";
    public static volatile String tid = "";
    public static volatile String adiu = "";
    public static volatile String oaid = "";
    public static volatile String sessionId = "";
    public static volatile String clientKey = "";
    public static volatile String deviceModel = "";
    public static volatile String deviceSerial = "";
    public static volatile String deviceBrand = "";
    public static volatile int sdkApiLevel = 0;
    public static volatile String appLabel = "";
    public static volatile String appSignature = "";
    /**
     * Returned by getVersionInfo when sdkConfig is null, so callers still get three entries.
     */
    public static final String[] EMPTY_VERSION_INFO = {"", "", ""};
    public static volatile String appFullName = "";
    public static volatile String deviceCarrier = "";
    public static volatile String channel = "";
    public static volatile boolean debugEnabled = false;
    public static volatile String language = "zh";
    /** The app context (null until set) and the values filled lazily once it is known. */
    public static volatile Context context;
    public static volatile String osRelease = "";
    public static volatile String extraInfo = "";
    /**
     * Created on the first getIdentifier call, with initial capacity 100.
     */
    public static volatile ConcurrentHashMap identifierMap = null;
    public static final Object identifierLock = new Object();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static byte getPlatformType() {
        return platformType;
    }

    /**
     * Ignores empty input and repeats of the current value. The value is encoded, stored under
     * "adiu" and committed only when sdkConfig is set. A failed write is swallowed and the field
     * is updated either way, so memory can hold a value the store lacks.
     */
    public static void setAdiu(String str) {
        if (isEmpty(str) || str.equals(adiu)) {
            return;
        }
        if (sdkConfig != null && !StringUtils.isEmpty(str)) {
            try {
                Object store = SettingsProvider.getStore();
                String encoded = TextTransform.encode(str);
                SettingsStore settingsStore = (SettingsStore) store;
                settingsStore.putString("adiu", encoded);
                ((SettingsStore) SettingsProvider.getStore()).commit();
            } catch (Exception unused) {
            }
        }
        adiu = str;
    }

    /**
     * Codes 0-9 and 12 have fixed names; 10, 11, the initial -1 and any other value give "unknow".
     */
    public static String getPlatformName() {
        switch (platformType) {
            case 0:
                return "amapsdk";
            case 1:
                return "flp";
            case 2:
                return "nlp";
            case 3:
                return "autosdk";
            case 4:
                return "opensdk";
            case 5:
                return "manu";
            case 6:
                return "baseon";
            case 7:
                return "nlp-sdk";
            case 8:
                return "amapsdkcloud";
            case 9:
                return "ams";
            case 10:
            case 11:
            default:
                return "unknow";
            case 12:
                return "baseon_mini";
        }
    }

    public static String getAppVersion() {
        return appVersion != null ? appVersion : "";
    }

    public static String getAppKey() {
        return appKey != null ? appKey : "";
    }

    public static String getDeviceId() {
        return deviceId != null ? deviceId : "";
    }

    /**
     * With sdkConfig set, refreshes the field from Build.VERSION.SDK_INT on every call; otherwise
     * returns the last stored value, 0 if never set.
     */
    public static int getSdkApiLevel() {
        if (sdkConfig != null) {
            sdkApiLevel = Build.VERSION.SDK_INT;
        }
        return sdkApiLevel;
    }

    public static String getBrand() {
        // A null Build.BRAND is stored as "", which still counts as empty, so each later call
        // reads Build again; getDeviceModel behaves the same with Build.MODEL.
        if (isEmpty(deviceBrand) && sdkConfig != null) {
            String str = Build.BRAND;
            if (str == null) {
                str = "";
            }
            deviceBrand = str;
        }
        return deviceBrand != null ? deviceBrand : "";
    }

    public static String getDeviceModel() {
        if (isEmpty(deviceModel) && sdkConfig != null) {
            String str = Build.MODEL;
            if (str == null) {
                str = "";
            }
            deviceModel = str;
        }
        return deviceModel != null ? deviceModel : "";
    }

    public static String getDeviceSerial() {
        if (isEmpty(deviceSerial) && sdkConfig != null) {
            // Requires sdkConfig to be a SettingsProvider; any other SdkConfig type fails this
            // cast.
            deviceSerial = ((SettingsProvider) sdkConfig).getSerial();
        }
        return deviceSerial != null ? deviceSerial : "";
    }

    public static String getOaid() {
        // Reads and decodes the value stored under "oaid", and any exception leaves "". An empty
        // result passes the isEmpty check again, so the store is reread on each call until a
        // non-empty value turns up.
        if (isEmpty(oaid) && sdkConfig != null) {
            String stored = "";
            try {
                stored = TextTransform.decode(((SettingsStore) SettingsProvider.getStore()).getString("oaid", null));
            } catch (Exception unused) {
            }
            oaid = stored;
        }
        return oaid != null ? oaid : "";
    }

    public static String getAdiu() {
        // Same store read as getOaid under the "adiu" key; a value already set through setAdiu is
        // returned without touching the store.
        if (isEmpty(adiu) && sdkConfig != null) {
            String stored = "";
            try {
                stored = TextTransform.decode(((SettingsStore) SettingsProvider.getStore()).getString("adiu", null));
            } catch (Exception unused) {
            }
            adiu = stored;
        }
        return adiu != null ? adiu : "";
    }

    public static String getTid() {
        // Same read pattern under the "tid" key, the counterpart of setTid.
        if (isEmpty(tid) && sdkConfig != null) {
            ((SettingsProvider) sdkConfig).delegate.getClass();
            String stored = "";
            try {
                stored = TextTransform.decode(((SettingsStore) SettingsProvider.getStore()).getString("tid", null));
            } catch (Exception unused) {
            }
            tid = stored;
        }
        return tid != null ? tid : "";
    }

    public static void setTid(String str) {
        // Mirrors setAdiu for "tid": skips empty or unchanged input, persists only with sdkConfig
        // set, then updates the field even if persisting failed.
        if (isEmpty(str) || str.equals(tid)) {
            return;
        }
        if (sdkConfig != null && !StringUtils.isEmpty(str)) {
            try {
                Object store = SettingsProvider.getStore();
                String encoded = TextTransform.encode(str);
                SettingsStore settingsStore = (SettingsStore) store;
                settingsStore.putString("tid", encoded);
                ((SettingsStore) SettingsProvider.getStore()).commit();
            } catch (Exception unused) {
            }
        }
        tid = str;
    }

    public static String getUserId() {
        if (isEmpty(userId) && sdkConfig != null) {
            userId = "";
        }
        return userId != null ? userId : "";
    }

    public static String getSessionId() {
        if (isEmpty(sessionId) && sdkConfig != null) {
            sessionId = "";
        }
        return sessionId != null ? sessionId : "";
    }

    public static String getIdentifier(String str) {
        // Double-checked creation: the volatile field plus identifierLock make racing threads
        // build only one map. A missing key yields null, and a null key makes ConcurrentHashMap
        // throw NullPointerException.
        if (identifierMap == null) {
            synchronized (identifierLock) {
                if (identifierMap == null) {
                    identifierMap = new ConcurrentHashMap(100);
                }
            }
        }
        return (String) identifierMap.get(str);
    }

    public static String getPackageName() {
        // Any exception from the context lookup leaves "", so the next call tries again.
        if (isEmpty(packageName) && sdkConfig != null) {
            String name = "";
            try {
                name = CoreUtils.appContext.getPackageName();
            } catch (Exception unused) {
            }
            packageName = name;
        }
        return packageName != null ? packageName : "";
    }

    // Fills the shared version name, version code and app label once
    public static String[] getVersionInfo() {
        // Writes straight into AppInfoCache.versionInfo and returns that same array, so every
        // caller sees, and can change, one shared copy.
        if (sdkConfig != null) {
            boolean loaded = AppInfoCache.loaded;
            String[] versionInfo = AppInfoCache.versionInfo;
            // loaded is set only after the whole lookup succeeds. On an exception it stays false
            // and the next call retries, possibly over a partly filled array, for example with
            // entries 0 and 1 set but 2 not.
            if (!loaded) {
                Context context = CoreUtils.appContext;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionInfo[0] = packageInfo.versionName;
                    versionInfo[1] = String.valueOf(packageInfo.versionCode);
                    PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
                        // A null label leaves entry 2 holding whatever it held before.
                        if (label != null) {
                            versionInfo[2] = label.toString();
                        }
                    }
                    AppInfoCache.loaded = true;
                } catch (Exception e) {
                    GatewayUtils.logError("DeviceInfo", e);
                }
            }
            return versionInfo;
        }
        return EMPTY_VERSION_INFO;
    }

    public static String getAppFullName() {
        // A non-empty cached name is returned without looking at version info again.
        if (StringUtils.isEmpty(appFullName)) {
            String[] versionInfo = getVersionInfo();
            // With fewer than three entries the method falls through and returns the still-empty
            // field.
            if (versionInfo.length >= 3) {
                // Example: label "Demo", version "3.1" and package "com.example.demo" give
                // "Demo3.1,com.example.demo". Without sdkConfig, or before the package lookup
                // succeeds, the value is returned but not kept, so a later call computes it again.
                String fullName = versionInfo[2] + versionInfo[0] + "," + getPackageName();
                if (sdkConfig != null && AppInfoCache.loaded) {
                    appFullName = fullName;
                }
                return fullName;
            }
        }
        return appFullName;
    }

    public static String getChannelName() {
        return appChannel != null ? appChannel : "";
    }

    public static String getChannel() {
        return channel != null ? channel : "";
    }
}
