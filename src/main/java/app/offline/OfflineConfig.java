package app.offline;

/**
 * Where the offline location data is fetched from; cloud config "offline_url" sets it (empty until
 * then).
 */
public final class OfflineConfig {
    public static volatile String offlineUrl = "";
}
