package appinfo;

/**
 * This app's version name, version code and label, read once from the package manager
 * (DeviceInfo.getVersionInfo).
 */
public final class AppInfoCache {
    public static volatile boolean loaded;
    public static final String[] versionInfo = new String[3];

    private AppInfoCache() {
    }
}
