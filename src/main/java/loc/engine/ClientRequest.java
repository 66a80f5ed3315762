package loc.engine;

import app.gnss4.LocationReceiver;

/**
 * One client of LocationManager2: the receiver its locations go to and the options it asks for,
 * which LocationManager2 merges over all clients into one engine request.
 */
public class ClientRequest {
    public final LocationReceiver listener;
    /** Longest time, in ms, between two deliveries before an empty location is sent. */
    public long minInterval = 30000L;
    /** Fastest update time, in ms, and smallest distance, in m, between updates. */
    public long minimumTime = 1000L;
    public float minUpdateDistance;
    /** 1 and 2 are single-source modes; clients that disagree get mode 4. */
    public int locationMode;
    public boolean gpsEnabled;
    public boolean sensorEnabled;
    public boolean geoAllowed;
    /** 1 Chinese, 2 English. */
    public int language = 1;
    /** 1 asks for low-power mode. */
    public int powerMode;

    public ClientRequest(LocationReceiver listener) {
        this.listener = listener;
    }
}
