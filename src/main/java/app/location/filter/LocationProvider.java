/*
 * Base class for location sources: subclasses supply start and stop hooks and push results through
 * deliverLocation to the callback given to setCallback.
 */
package app.location.filter;

import app.gnss4.LocationReceiver;
import app.location2.LocationListener2;
import com.amap.location.support.bean.location.AmapLocation;

public abstract class LocationProvider {
    public String providerName;
    public int interval;
    public int retries;
    public int errorCount = 0;
    public long lastStartTime;
    public LocationListener2 listener;
    public boolean started = false;

    public abstract void onInit();
    public abstract void onStart();
    public abstract void onStop();

    public final void deliverLocation(AmapLocation location) {
        // Reads the callback once, so the null check and the call use the same reference.
        LocationReceiver callback = listener;
        if (callback != null) {
            callback.handleLocation(location);
        }
    }

    public final void setCallback(LocationListener2 callback) {
        listener = callback;
    }

    /**
     * Calls onStart only on the stopped-to-started transition, so repeated start calls do nothing;
     * stop mirrors this with onStop.
     */
    public final void start() {
        if (!started) {
            onStart();
        }
        started = true;
    }

    public final void stop() {
        if (started) {
            onStop();
        }
        started = false;
    }
}
