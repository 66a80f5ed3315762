package request;

import com.amap.location.support.bean.location.AmapLocationNetwork;

/**
 * A request for network (cell/Wi-Fi/Bluetooth) locations: its source type and settings, and the
 * callback that receives each location the locator delivers for it.
 */
public abstract class LocRequest {
    /** Which component asked (a bit such as 1, 2, 8, 64, 1024), so the locator can tell them apart. */
    public final int type;
    /** Minimum time between two requests, in ms. */
    public long intervalMillis;
    /** Stop after the first location. */
    public boolean oneShot;
    /** Request interval, in ms, for indoor requests. */
    public int interval;
    public boolean indoorEnabled;
    public boolean bluetoothEnabled;
    /** Longest and shortest Wi-Fi scan period, in ms. */
    public int maxScanInterval;
    public int minScanInterval;
    /** Order the Wi-Fi list by age instead of signal. */
    public boolean sortWifiByAge;
    /** While set, only locations of loc type 1 are delivered. */
    public boolean pendingNetwork;
    /** Set until the first location was delivered; such a delivery is not throttled. */
    public boolean firstFix = true;
    /** When the last location was delivered, and the least time between two deliveries. */
    public long lastLocationTime;
    public long minIntervalMillis;
    /** How long one request may take, and how long to wait for a fix, in ms. */
    public int timeout;
    public int waitMillis;
    /** Answer from the local cache only, without asking the server. */
    public boolean onlyLocal;

    public LocRequest(int type) {
        this.type = type;
    }

    public abstract void onLocation(AmapLocationNetwork location);
}
