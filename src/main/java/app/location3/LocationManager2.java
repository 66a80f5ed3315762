/*
 * Process-wide singleton that holds the location session's state: the handler built by
 * LocationThread, the controller that requests fixes, and an initialized flag that gates public
 * calls. Fixes from the controller arrive at locationCallback. For main fixes it marks located,
 * updates the shared caches in LocationListenerRegistry, forwards to the optional external
 * callback, reports events and logs. Sub fixes are only forwarded and logged. formatLocation
 * builds the text for those log lines.
 */
package app.location3;

import android.os.Handler;

import app.dispatch.ServiceRegistry;
import app.gnss4.LocationReceiver;
import app.location2.OutdoorLocationController;
import app.registry.LocationListenerRegistry;
import report.EventReporter;
import app.text.StringUtils;
import app.utils.GatewayUtils;
import com.amap.location.support.bean.location.AmapLocation;
import device.info.DeviceInfo;

public final class LocationManager2 {
    /**
     * Lock for the double-checked creation in getInstance; instance is volatile, so a thread that
     * reads it as non-null also sees a fully built object.
     */
    public static final Object instanceLock = new Object();
    public static volatile LocationManager2 instance;
    public LocationReceiver callback;
    public Handler handler;
    /**
     * Set to true by LocationThread at the end of its startup; until then isInitialized logs an
     * error and returns false.
     */
    public volatile boolean initialized;
    public InitListener listener;
    /**
     * Becomes true on the first non-null main fix; nothing in this class resets it.
     */
    public volatile boolean located;
    public OutdoorLocationController requester;
    public ServiceRegistry sessionManager;
    public LocationThread thread;
    public final LocationReceiver locationCallback = new LocationReceiver("alocmain") {
        @Override // app.gnss4.LocationReceiver
        public final void handleLocation(AmapLocation amapLocation) {
            if (amapLocation != null) {
                // Every main fix becomes the cached location, but only fixes whose provider is
                // "gps" replace lastValidLocation, so a non-GPS fix never overwrites the last GPS
                // one.
                LocationManager2.this.located = true;
                LocationListenerRegistry.cachedLocation = amapLocation;
                if ("gps".equals(amapLocation.getProvider())) {
                    LocationListenerRegistry.lastValidLocation = amapLocation;
                }
                if (LocationManager2.this.callback != null) {
                    LocationManager2.this.callback.handleLocation(amapLocation);
                }
                // Event 100767 is reported for each main fix; the same summary is then sent as a
                // byte packet when a forwarder exists, and logged.
                EventReporter.report(100767);
                // The packet text comes from describeLocation with an empty second argument, while
                // the log line below uses formatLocation, so the two texts can differ.
                byte[] bytes = ("get main-loc callback:" + StringUtils.describeLocation(amapLocation, "")).getBytes();
                if (EventReporter.forwarder != null) {
                    EventReporter.forwarder.onPacket(110123, 60000, bytes);
                }
                GatewayUtils.logInfo("alocmain", "get main-loc callback:" + LocationManager2.formatLocation(LocationManager2.this, amapLocation));
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onProviderEnabled(String str) {
            if (LocationManager2.this.callback != null) {
                LocationManager2.this.callback.onProviderEnabled(str);
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onProviderDisabled(String str) {
            if (LocationManager2.this.callback != null) {
                LocationManager2.this.callback.onProviderDisabled(str);
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onStatusChange(int status, String str) {
            if (LocationManager2.this.callback != null) {
                LocationManager2.this.callback.onStatusChange(status, str);
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onLocationReceived(AmapLocation amapLocation) {
            if (amapLocation != null) {
                if (LocationManager2.this.callback != null) {
                    // Sub-location fixes go through handleLocation when DeviceInfo.platformType is 0 and
                    // through onLocationReceived otherwise. Unlike main fixes, they never touch
                    // located or the caches.
                    if (DeviceInfo.platformType == 0) {
                        LocationManager2.this.callback.handleLocation(amapLocation);
                    } else {
                        LocationManager2.this.callback.onLocationReceived(amapLocation);
                    }
                }
                GatewayUtils.logInfo("alocmain", "get sub-loc callback:" + LocationManager2.formatLocation(LocationManager2.this, amapLocation));
            }
        }
    };

    /**
     * The unsynchronized first read avoids taking the lock once the instance exists; the second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Guard for public setters such as setTag: returns the flag and logs an error each time it is
     * false, so calls made before startup finishes are dropped with a log line instead of an
     * exception.
     */
    public final boolean isInitialized() {
        if (!this.initialized) {
            GatewayUtils.logError("alocmain", "invoke error as not init");
        }
        return this.initialized;
    }

    public final void setTag(String str) {
        if (isInitialized()) {
            DeviceInfo.language = str;
        }
    }

    /**
     * Returns "" for null. Otherwise appends GCJ coordinates only when "hasgcj" is true,
     * defaulting each to 0.0, e.g. "<summary> drive:false gcjlat:39.9 gcjlng:116.4".
     */
    public static String formatLocation(LocationManager2 locationManager2, AmapLocation amapLocation) {
        String describeLocation;
        if (amapLocation != null) {
            describeLocation = StringUtils.summarize(amapLocation);
            StringBuilder sb = new StringBuilder(describeLocation);
            // The drive flag is always written as false, whatever the fix holds.
            sb.append(" drive:false");
            if (amapLocation.getOptAttrBoolean("hasgcj", false)) {
                sb.append(" gcjlat:");
                sb.append(amapLocation.getOptAttrDouble("gcjlat", 0.0d));
                sb.append(" gcjlng:");
                sb.append(amapLocation.getOptAttrDouble("gcjlng", 0.0d));
            }
            describeLocation = sb.toString();
        } else {
            describeLocation = "";
        }
        return describeLocation;
    }
}
