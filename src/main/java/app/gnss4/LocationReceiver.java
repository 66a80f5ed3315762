/*
 * Base for location consumers, where subclasses must handle fixes and provider events and the
 * public fields hold the provider, interval in milliseconds, minimum distance and enabled flag.
 */
package app.gnss4;

import com.amap.location.support.bean.location.AmapLocation;

public abstract class LocationReceiver {
    public String provider = "";
    public long intervalMs = 0;
    public double minDistance = 0.0d;
    public boolean enabled = false;

    public LocationReceiver() {
    }

    public LocationReceiver(String provider) {
        this.provider = provider;
    }

    public abstract void handleLocation(AmapLocation amapLocation);

    /**
     * Optional hook with an empty default; unlike handleLocation, subclasses need not override it.
     */
    public void onLocationReceived(AmapLocation amapLocation) {
    }

    public abstract void onProviderDisabled(String str);

    public abstract void onProviderEnabled(String str);

    public abstract void onStatusChange(int i, String str);

    public final void resetDistance() {
        minDistance = 0.0d;
    }

    public final void applyDefaultInterval() {
        intervalMs = 1000;
    }
}
