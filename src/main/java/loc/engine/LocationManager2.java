/*
 * Keeps one shared registry of ClientRequest listeners, merges their settings into a single
 * request to the app.location3 engine, and fans engine callbacks back out to each listener.
 * addListener starts the engine thread on first use or otherwise calls applyRequestOptions, which
 * posts GPS, sensor, permission, language and request tasks onto the engine's handler;
 * removeListener stops the engine once the list is empty. Results pass through notifyListeners,
 * which reschedules timeoutTask on a private handler thread, so listeners get an empty location
 * whenever no result arrives within the shortest requested interval. The listener list, the
 * requesting flag and that pending timeout are the shared state.
 */
package loc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.location.support.bean.location.AmapLocation;

import app.gnss4.LocationReceiver;
import app.location3.SetGeoPermissionTask;
import app.location3.SetCallbackTask;
import app.location3.InitConfig;
import app.location3.RequestLocationTask;
import app.location3.SetSensorListenerTask;
import app.location3.StopLocationTask;
import app.location3.LocationThread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationManager2 {
    /**
     * Set once by getInstance under instanceLock; volatile so a thread that skips the lock still
     * sees a fully built object.
     */
    public static volatile LocationManager2 instance;
    public static final Object instanceLock = new Object();
    /**
     * Passed together with lastFixTime into the notifications sent by timeoutTask, where
     * internalListener passes "success" instead.
     */
    public String cityCode;
    public long lastFixTime;
    /**
     * Handed to the engine in applyRequestOptions; locations go through notifyListeners so the
     * timeout is reset, while provider, status and raw-location events go straight to each
     * listener's own receiver.
     */
    public final LocationReceiver internalListener = new LocationReceiver() {
        @Override // app.gnss4.LocationReceiver
        public final void handleLocation(AmapLocation amapLocation) {
            LocationManager2.this.notifyListeners(amapLocation, 0L, "success", "");
        }

        @Override // app.gnss4.LocationReceiver
        public final void onProviderEnabled(String str) {
            // CopyOnWriteArrayList iterators walk a snapshot, so listeners added or removed during
            // dispatch do not disturb this loop.
            Iterator it = LocationManager2.this.listeners.iterator();
            while (it.hasNext()) {
                ClientRequest clientRequest = (ClientRequest) it.next();
                if (clientRequest != null && clientRequest.listener != null) {
                    clientRequest.listener.onProviderEnabled(str);
                }
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onProviderDisabled(String str) {
            Iterator it = LocationManager2.this.listeners.iterator();
            while (it.hasNext()) {
                ClientRequest clientRequest = (ClientRequest) it.next();
                if (clientRequest != null && clientRequest.listener != null) {
                    clientRequest.listener.onProviderDisabled(str);
                }
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onStatusChange(int i, String str) {
            Iterator it = LocationManager2.this.listeners.iterator();
            while (it.hasNext()) {
                ClientRequest clientRequest = (ClientRequest) it.next();
                if (clientRequest != null && clientRequest.listener != null) {
                    clientRequest.listener.onStatusChange(i, str);
                }
            }
        }

        @Override // app.gnss4.LocationReceiver
        public final void onLocationReceived(AmapLocation amapLocation) {
            Iterator it = LocationManager2.this.listeners.iterator();
            while (it.hasNext()) {
                ClientRequest clientRequest = (ClientRequest) it.next();
                if (clientRequest != null && clientRequest.listener != null) {
                    clientRequest.listener.onLocationReceived(amapLocation);
                }
            }
        }
    };
    /**
     * Copy-on-write, so the many read loops here need no lock; addListener keeps out null and
     * duplicate entries.
     */
    public final CopyOnWriteArrayList<ClientRequest> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set after applyRequestOptions posts a request and cleared when removeListener empties the
     * list; used to stop the previous request before a new one is posted.
     */
    public volatile boolean requesting = false;
    /**
     * Read by addListener to choose between starting the engine thread and applying the merged
     * options directly.
     */
    public volatile boolean initialized = false;
    /**
     * Built in the constructor and also stored as the config's metadata, so both refer to one
     * object.
     */
    public com.loc.k_2 locator = null;
    // Delivers an empty location when no update arrived within the notify interval.
    public final Runnable timeoutTask = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            AmapLocation amapLocation = new AmapLocation("NULL", -1, -999);
            // Goes through notifyListeners like a real result, so it reschedules itself while
            // listeners remain and repeats once per interval until a real location cancels it.
            LocationManager2.this.notifyListeners(amapLocation, LocationManager2.this.lastFixTime, LocationManager2.this.cityCode, "");
        }
    };
    public final Context appContext;
    public final InitConfig clientOptions;
    public final Handler notifyHandler;

    public LocationManager2(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no reference to
        // a shorter-lived caller context.
        this.appContext = context.getApplicationContext();
        InitConfig initConfig = new InitConfig();
        initConfig.uuid = DeviceInfo.getUuid(this.appContext);
        initConfig.channel = DeviceInfo.getChannel(this.appContext);
        initConfig.oaid = DeviceInfo.getOaid(this.appContext);
        initConfig.license = "YOUR_SDK_KEY";
        Context context2 = this.appContext;
        String str;
        // Prefers AMapLocationClientOption.G, falls back to AppInfo.getAppKey when that is empty,
        // and uses an empty string if either throws.
        try {
            str = AMapLocationClientOption.G;
            if (TextUtils.isEmpty(str)) {
                str = AppInfo.getAppKey(context2);
            }
        } catch (Throwable th) {
            str = "";
        }
        initConfig.appKey = str;
        this.locator = new com.loc.k_2(context2);
        initConfig.metadata = this.locator;
        initConfig.policy = new com.loc.l_2(context2);
        initConfig.offlineMode = false;
        initConfig.loadCache = false;
        initConfig.highAccuracy = true;
        // This is the template; addListener hands the engine thread a clone of it rather than this
        // object.
        this.clientOptions = initConfig;
        // timeoutTask runs on this dedicated looper thread, not on the caller's thread or the
        // engine's handler.
        HandlerThread handlerThread = new HandlerThread("NotifyThread");
        handlerThread.start();
        this.notifyHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Double-checked locking: the unlocked check skips the lock after creation, the locked check
     * stops two first callers from building two instances; the context argument is ignored once
     * the instance exists.
     */
    public static LocationManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LocationManager2(context);
                }
            }
        }
        return instance;
    }

    public final void notifyListeners(AmapLocation amapLocation, long j, String str, String str2) {
        // Cancels every pending post of timeoutTask, including those added by addListener, before
        // at most one is scheduled again below.
        this.notifyHandler.removeCallbacks(this.timeoutTask);
        Iterator<ClientRequest> it = this.listeners.iterator();
        while (it.hasNext()) {
            ClientRequest next = it.next();
            if (next != null && next.listener != null) {
                // CallbackWrapper listeners also receive the long and both strings; other
                // listeners get only the location.
                if (next.listener instanceof CallbackWrapper) {
                    ((CallbackWrapper) next.listener).onNotify(amapLocation, j, str, str2);
                } else {
                    next.listener.handleLocation(amapLocation);
                }
            }
        }
        // Locked like the cancel in removeListener so this repost and that cancel cannot
        // interleave; with no listeners left no new timeout is scheduled.
        synchronized (this.listeners) {
            if (!this.listeners.isEmpty()) {
                this.notifyHandler.postDelayed(this.timeoutTask, getMinInterval());
            }
        }
    }

    /**
     * Null or already-present requests are not added, yet the engine start or option refresh and
     * the timeout post still happen.
     */
    public final void addListener(ClientRequest clientRequest) {
        if (clientRequest != null && !this.listeners.contains(clientRequest)) {
            this.listeners.add(clientRequest);
        }
        // Before initialization the merged options cannot be applied; the engine gets
        // EngineInitCallback, and its thread is created only if none exists, under the engine's
        // own lock so concurrent callers start at most one.
        if (!this.initialized) {
            app.location3.LocationManager2 locationEngine = app.location3.LocationManager2.getInstance();
            EngineInitCallback initCallback = new EngineInitCallback(this);
            synchronized (locationEngine) {
                locationEngine.listener = initCallback;
                InitConfig config = this.clientOptions.clone();
                if (locationEngine.thread == null) {
                    (locationEngine.thread = new LocationThread(locationEngine, this.appContext, config)).start();
                }
            }
        } else {
            applyRequestOptions();
        }
        // Posted without cancelling earlier posts, so repeated calls can leave several pending
        // until the next notifyListeners clears them all.
        this.notifyHandler.postDelayed(this.timeoutTask, getMinInterval());
    }

    public final void removeListener(ClientRequest clientRequest) {
        // When the last request leaves, the running request is stopped and the engine callback
        // cleared, the timeout cancelled and requesting reset, so the next applyRequestOptions
        // posts without a stop first.
        this.listeners.remove(clientRequest);
        if (this.listeners.isEmpty()) {
            app.location3.LocationManager2 locationEngine = app.location3.LocationManager2.getInstance();
            if (locationEngine.isInitialized()) {
                locationEngine.callback = null;
                locationEngine.handler.post(new StopLocationTask(locationEngine));
            }
            synchronized (this.listeners) {
                this.notifyHandler.removeCallbacks(this.timeoutTask);
            }
            this.requesting = false;
        }
    }

    /**
     * Shortest minInterval among listeners, capped at 30000 ms; an empty list yields 30000.
     * Example: intervals 5000 and 60000 give 5000.
     */
    public final long getMinInterval() {
        long j = 30000;
        for (ClientRequest clientRequest : this.listeners) {
            if (clientRequest != null) {
                j = Math.min(j, clientRequest.minInterval);
            }
        }
        return j;
    }

    public final void applyRequestOptions() {
        // Each section below recomputes one setting from all current requests and posts it only
        // when the engine reports itself initialized; otherwise that setting is skipped.
        boolean z = false;
        boolean z2 = false;
        for (ClientRequest clientRequest : this.listeners) {
            // Any one request with gpsEnabled installs the PendingRequests callback; if none has
            // it, null is posted to clear it.
            if (clientRequest != null && clientRequest.gpsEnabled) {
                z2 = true;
                break;
            }
        }
        if (z2) {
            PendingRequests pendingRequests = PendingRequests.getInstance();
            app.location3.LocationManager2 gpsEngine = app.location3.LocationManager2.getInstance();
            if (gpsEngine.isInitialized()) {
                gpsEngine.handler.post(new SetCallbackTask(gpsEngine, pendingRequests));
            }
        } else {
            app.location3.LocationManager2 gpsEngine = app.location3.LocationManager2.getInstance();
            if (gpsEngine.isInitialized()) {
                gpsEngine.handler.post(new SetCallbackTask(gpsEngine, null));
            }
        }
        boolean z3 = false;
        for (ClientRequest clientRequest2 : this.listeners) {
            // Same rule for sensors: any request with sensorEnabled installs SensorAggregator,
            // otherwise null is posted.
            if (clientRequest2 != null && clientRequest2.sensorEnabled) {
                z3 = true;
                break;
            }
        }
        if (z3) {
            SensorAggregator sensorAggregator = SensorAggregator.getInstance();
            app.location3.LocationManager2 sensorEngine = app.location3.LocationManager2.getInstance();
            if (sensorEngine.isInitialized()) {
                sensorEngine.handler.post(new SetSensorListenerTask(sensorEngine, sensorAggregator));
            }
        } else {
            app.location3.LocationManager2 sensorEngine = app.location3.LocationManager2.getInstance();
            if (sensorEngine.isInitialized()) {
                sensorEngine.handler.post(new SetSensorListenerTask(sensorEngine, null));
            }
        }
        app.location3.LocationManager2 locationEngine = app.location3.LocationManager2.getInstance();
        Iterator<ClientRequest> it = this.listeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ClientRequest next = it.next();
            // Geo permission is granted if any request allows it.
            if (next != null && next.geoAllowed) {
                z = true;
                break;
            }
        }
        if (locationEngine.isInitialized()) {
            locationEngine.handler.post(new SetGeoPermissionTask(z));
        }
        // No break, so the last non-null request's language wins, defaulting to 1; the tag is "en"
        // only for 2, any other value gives "zh". Example: languages 2 then 1 yield 1 and "zh".
        int i = 1;
        Iterator<ClientRequest> it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            ClientRequest next2 = it2.next();
            if (next2 != null) {
                i = next2.language;
            }
        }
        app.location3.LocationManager2.getInstance().setTag(i != 1 && i == 2 ? "en" : "zh");
        com.loc.f_2 networkManager = com.loc.f_2.a(this.appContext);
        long minInterval = getMinInterval();
        boolean lowPowerMode = false;
        for (ClientRequest clientRequest3 : this.listeners) {
            // Low-power mode if any request uses powerMode 1; the merged interval is narrowed to
            // int for the network manager, and its 30000 cap fits.
            if (clientRequest3 != null && clientRequest3.powerMode == 1) {
                lowPowerMode = true;
                break;
            }
        }
        for (ClientRequest clientRequest4 : this.listeners) {
        }
        // A failure setting these fields is reported and does not stop the location request below.
        try {
            networkManager.d_3 = lowPowerMode;
            networkManager.c = Long.valueOf(minInterval).intValue();
        } catch (Throwable th) {
            ErrorReporter.report("NetworkManager", "setOption", th);
        }
        // With no requests the network settings are still updated but no location request is made.
        if (this.listeners.isEmpty()) {
            return;
        }
        // A request already running is stopped first so the merged request replaces it.
        if (this.requesting) {
            app.location3.LocationManager2 stopEngine = app.location3.LocationManager2.getInstance();
            if (stopEngine.isInitialized()) {
                stopEngine.callback = null;
                stopEngine.handler.post(new StopLocationTask(stopEngine));
            }
        }
        app.location3.LocationManager2 requestEngine = app.location3.LocationManager2.getInstance();
        // Requests with different location modes fall back to mode 4.
        int modeFromRequests = 0;
        for (ClientRequest clientRequest5 : this.listeners) {
            if (clientRequest5 != null) {
                int i2 = clientRequest5.locationMode;
                // Example: modes 1,1 stay 1; 1,2 give 4; 3 alone stays 3 but 3,3 gives 4, since
                // only 1 and 2 survive a second request unchanged. A mode of 0 lets the next
                // request set it.
                if (modeFromRequests != 0) {
                    if (!(modeFromRequests == 1 ? i2 == 1 : modeFromRequests == 2 && i2 == 2)) {
                        modeFromRequests = 4;
                    }
                } else {
                    modeFromRequests = i2;
                }
            }
        }
        long minimumTime = Long.MAX_VALUE;
        for (ClientRequest clientRequest6 : this.listeners) {
            if (clientRequest6 != null) {
                minimumTime = Math.min(minimumTime, clientRequest6.minimumTime);
            }
        }
        // Shortest minimumTime wins but is raised to at least 1000 ms; e.g. 500 and 2000 give
        // 1000.
        if (minimumTime < 1000) {
            minimumTime = 1000;
        }
        float minUpdateDistance = Float.MAX_VALUE;
        for (ClientRequest clientRequest7 : this.listeners) {
            if (clientRequest7 != null) {
                minUpdateDistance = Math.min(minUpdateDistance, clientRequest7.minUpdateDistance);
            }
        }
        // Smallest distance wins, with a negative result clamped to 0.
        if (minUpdateDistance < 0.0f) {
            minUpdateDistance = 0.0f;
        }
        boolean z4 = false;
        for (ClientRequest clientRequest8 : this.listeners) {
            if (clientRequest8 != null && clientRequest8.sensorEnabled) {
                z4 = true;
                break;
            }
        }
        LocationReceiver listener = this.internalListener;
        // The internal receiver is installed as callback so results pass through notifyListeners
        // and reset the timeout.
        if (requestEngine.isInitialized()) {
            requestEngine.callback = listener;
            requestEngine.handler.post(new RequestLocationTask(requestEngine, modeFromRequests, minimumTime, minUpdateDistance, z4));
        }
        // Set even when the engine was not initialized and nothing was posted.
        this.requesting = true;
    }
}
