package app.location.model;

/**
 * One row of the LCL table in lowLocation.db: a stored point for a Wi-Fi or cell id, with its
 * accuracy, confidence, neighbour text and time in seconds.
 */
public final class LocationRecord {
    public boolean main;
    /** True once the row is known to exist in the table, so saving updates it instead. */
    public boolean inDatabase;
    public long id;
    public int lat;
    public int lng;
    public int acc;
    public int conf;
    public String nb;
    public long timestamp;

    public LocationRecord(boolean main, boolean inDatabase, long id, int lat, int lng, int acc, int conf, String nb, long timestamp) {
        this.main = main;
        this.inDatabase = inDatabase;
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.acc = acc;
        this.conf = conf;
        this.nb = nb;
        this.timestamp = timestamp;
    }
}
