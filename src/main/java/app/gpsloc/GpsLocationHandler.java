/*
 * Screens GNSS fixes for the tracking pipeline and forwards the ones that pass to the inherited
 * listener. onStart registers location and satellite callbacks and arms two scheduler tasks. Each
 * fix reaching gpsListener runs through processGpsLocation: NMEA tagging, forgery checks, two
 * fence restrictors and an indoor check, each outcome reported through CoreUtils.updateBlockState.
 * Accepted fixes re-arm both tasks, so gpsLossTask runs only after a gap with no accepted fix. RTK
 * and HMS locators feed the listener directly and follow LocationListenerRegistry.scene, while
 * networkListener switches the gpscache upload interval between slow and fast; onStop undoes what
 * onStart set up.
 */
package app.gpsloc;

import com.amap.ams.gnss.GnssSoftLocator;
import com.amap.location.protocol.aos.RecentLocCache;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.location.LocatorFactory;
import com.amap.location.support.nl.NetworkLocatorParam;
import com.amap.location.type.gnss.Satellite;
import com.amap.location.type.location.Location;
import com.google.common.collect.f3_2;

import app.core.ServiceLocator;
import app.download.HttpRequest;
import app.geofence.FenceLoader;
import app.gnss3.DecisionTree2;
import app.gnss3.FenceLoadCallback;
import app.gnss3.FenceManager;
import app.gnss3.GeoFence;
import app.gnss4.GpsStatusListener;
import app.gnss4.LocationReceiver;
import app.iod.GnssLossDetector;
import app.iod.GnssLossManager;
import app.iod.NmeaParser;
import app.loader.DownloadTask;
import app.loader.FileDownloader;
import app.location.filter.LocationProvider;
import app.location2.LocationListener2;
import app.registry.ActionListener;
import app.registry.LocationListenerRegistry;
import request.LocRequest;
import app.satellite.SatelliteCallback;
import app.scheduler.AlarmScheduler;
import report.EventReporter;
import app.task.TaskHandle;
import app.text.StringUtils;
import app.tracking.BaseTrackingConfig;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;
import device.info.DeviceInfo;
import gnss.algo.Gnss3DMADetector;
import gnss.algo.GnssAlgoManager;
import gnss.algo.GnssRestrictor;
import gnss.algo.GnssSignalCollector;
import gnss.algo.LocationSession;
import gnss.algo.LocationTask;
import gnss.algo2.GnssSession;
import location.strategy.LocationFilter;
import loc.engine.PendingRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class GpsLocationHandler extends BaseTrackingConfig {
    /**
     * Read by onStart and processGpsLocation. When true, the first soft timeout fires after 100 ms
     * and accepted fixes stop posting the soft-stop message. The constructor overwrites it from
     * cloud config only on platform type 8.
     */
    public static boolean keepAlgoSoft = false;

    public final ForgeryDetector forgeryDetector;
    public LocationProvider rtkLocator;
    public final LocationSession restrictor;
    public final LocationFilter fallbackMonitor;
    public final IndoorGpsTracker indoorGpsTracker;

    public HmsLocator hmsLocator;
    public PendingRequests satelliteData;
    public final AlarmScheduler scheduler;

    /**
     * Milliseconds gpsLossTask waits after onStart or after each accepted fix. Blocked fixes
     * return before re-arming, so they do not postpone it.
     */
    public final int gpsLossDelay = 10_000;
    /**
     * Milliseconds before softTimeoutTask runs. onStart uses 100 instead when keepAlgoSoft is set,
     * but re-arming after an accepted fix always uses this value.
     */
    public final int softTimeoutDelay = 2000;
    public final TaskHandle context;
    public final GnssLossDetector gnssLossMonitor;

    /**
     * Passed unchanged to every CoreUtils.updateBlockState call made by processGpsLocation.
     */
    public final boolean allowFallback = true;

    /**
     * Gates the gpscache network upload in processGpsLocation; the constructor leaves it false.
     */
    public boolean cacheEnabled = false;
    public int slowInterval = 300_000;   // 慢速5min
    public int fastInterval = 10_000;    // 快速10s
    public int moveDistanceThreshold = 2000; // 触发快实位的移动距离(m)
    /**
     * Minimum gap between gpscache uploads, compared against elapsedTime deltas. networkListener
     * sets it to slowInterval or fastInterval from the distance the device has moved.
     */
    public int currentInterval = 300_000;
    /**
     * Metres appended as the last gpscache field. networkListener resets it to 0 when movement is
     * below the threshold.
     */
    public int lastDistance = 0;

    /**
     * Scene ids, each delimited by '#' on both sides, so membership is tested as "#"+scene+"#".
     * Scene 1 matches "#1#", while scene 12 would need "#12#". The constructor replaces the value
     * from cloud config.
     */
    public String rtkScenes = "#5#1#2#";

    public final GnssAlgoManager trackRecorder;
    public long lastCacheTime = 0;

    /**
     * Reacts to registry action 2 by re-evaluating the current scene. The RTK locator runs only in
     * scenes listed in rtkScenes, and the HMS request runs only in scene 5.
     */
    public final ActionListener rtkSceneListener = new ActionListener() {
        @Override
        public void onAction(int cmd) {
            switch (cmd) {
                case 2:
                    try {
                        // Reads rtkScenes each time, so a cloud update to the scene list applies
                        // on the next scene change.
                        boolean flag = rtkScenes.contains("#" + LocationListenerRegistry.scene + "#");
                        if (flag) {
                            if (rtkLocator != null) {
                                rtkLocator.start();
                            }
                        } else {
                            if (rtkLocator != null) {
                                rtkLocator.stop();
                            }
                        }
                        // Leaving scene 5 tears down an active HMS request with the same steps
                        // onStop uses, including unregistering its trigger listener so it cannot
                        // restart itself.
                        if (LocationListenerRegistry.scene == 5) {
                            if (hmsLocator != null) {
                                hmsLocator.startRequest();
                            }
                        } else {
                            if (hmsLocator != null && hmsLocator.requested) {
                                hmsLocator.active = false;
                                if (hmsLocator.locator != null) {
                                    hmsLocator.locator.stop();
                                }
                                LocationListenerRegistry.removeListener(hmsLocator.hmsTriggerListener);
                                hmsLocator.requested = false;
                            }
                        }
                        GatewayUtils.logInfo("gpsloc", "rtk scene:" + LocationListenerRegistry.scene + "," + flag);
                    } catch (Exception e) {
                        GatewayUtils.logError("gpsloc", e);
                    }
                    break;
            }
        }

        @Override
        public long getAction() {
            // Matches the single case handled in onAction.
            return 2L;
        }
    };

    /**
     * Network fixes received here drive the gpscache interval. A move of at least
     * moveDistanceThreshold from the registry's last location selects fastInterval. For example,
     * 2500 m selects 10 s, while 800 m selects 300 s and clears lastDistance.
     */
    public final LocRequest networkListener = new LocRequest(2) {
        @Override
        public final void onNetworkLocation(AmapLocationNetwork loc) {
            // The loss manager callback gets every network fix before the distance check, even
            // when no previous location exists.
            GnssLossManager.Callback callback = GnssLossManager.getInstance().listener;
            if (callback != null) {
                callback.onLocationUpdate(loc, true);
            }
            Location old = LocationListenerRegistry.lastLocation;
            if (old != null && loc != null) {
                int distance = (int) CoreUtils.calculateDistance(
                        old.getLatitude(), LocationListenerRegistry.lastLocation.getLongitude(),
                        loc.getLatitude(), loc.getLongitude()
                );
                lastDistance = distance;
                // The comparison includes equality, so exactly 2000 m already switches to the fast
                // interval.
                if (distance >= moveDistanceThreshold) {
                    currentInterval = fastInterval;  // 切到快实位
                } else {
                    currentInterval = slowInterval;  // 切回5min
                    lastDistance = 0;
                }
            }
        }
    };

    /**
     * Entry point for platform GNSS fixes and provider events, registered in onStart and removed
     * in onStop.
     */
    public final LocationReceiver gpsListener = new LocationReceiver("location") {
        @Override
        public void handleLocation(AmapLocation location) {
            try {
                // Any exception from the screening pipeline is logged here, so it never propagates
                // into the platform callback.
                processGpsLocation(GpsLocationHandler.this, location);
            } catch (Exception e) {
                GatewayUtils.logError("gpsloc", e);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if ("gps".equals(provider)) {
                GatewayUtils.logInfo("gpsloc", "gps closed");
                EventReporter.increment(111);
            }
            // Every provider disable is recorded; the "gps" provider is additionally counted and
            // logged.
            EventReporter.record(110146, ("provider disable:" + provider).getBytes());
        }

        @Override
        public void onProviderEnabled(String provider) {
            EventReporter.record(110145, ("provider enable:" + provider).getBytes());
        }

        @Override
        public void onStatusChange(int status, String provider) {
            // Status changes pass straight through to the inherited listener without filtering.
            LocationReceiver listener = GpsLocationHandler.this.listener;
            if (listener != null) {
                listener.onStatusChange(status, provider);
            }
        }
    };

    /**
     * Callback for the soft RTK locator. Of its methods, only handleLocation does anything.
     */
    public final LocationListener2 rtkListener = new LocationListener2() {
        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChange(int status, String provider) {
        }

        @Override
        public void onLocation(AmapLocation loc) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void handleLocation(AmapLocation loc) {
            if (!AmapLocation.isLocationCorrect(loc)) {
                GatewayUtils.logWarn("gpsloc", "rtk loc is null");
                return;
            }
            // Only gps-provider fixes of type 14 or 15 are forwarded; any other type is dropped
            // silently.
            if ("gps".equals(loc.getProvider())
                    && (loc.getType() == 14 || loc.getType() == 15)) {
                // A recent HMS fix takes precedence over the soft RTK result
                if (hmsLocator == null || !(hmsLocator.lastHmsLocation != null
                        && (ServiceLocator.cipher.currentTimeMillis() - hmsLocator.lastHmsLocation
                        .getLocationUtcTime()) < hmsLocator.timeoutMs)) {
                    // Example with timeoutMs at 10000: an HMS fix 4 s old suppresses this RTK fix,
                    // while one 12 s old lets it through.
                    LocationListener2 callback = GpsLocationHandler.this.listener;
                    if (callback != null) {
                        callback.onLocation(loc);
                    }
                }
            }
        }
    };

    /**
     * Handed to LocationFilter in the constructor. Its results reach the inherited listener
     * without passing through processGpsLocation.
     */
    private final LocationReceiver fallbackListener = new LocationReceiver() {
        @Override
        public void handleLocation(AmapLocation location) {
            LocationListener2 callback = GpsLocationHandler.this.listener;
            if (callback != null) {
                callback.onLocation(location);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChange(int status, String provider) {
        }
    };

    /**
     * Fires only when no fix has been accepted for gpsLossDelay. It starts loss monitoring and
     * drops the heartbeat network request.
     */
    public final Runnable gpsLossTask = new Runnable() {
        @Override
        public void run() {
            EventReporter.record(110103, null);
            GnssLossDetector monitor = gnssLossMonitor;

            // The running flag makes repeated firings skip re-initialising lossTime and
            // re-registering the satellite listener. Only the first firing after a stop does that
            // setup.
            if (!monitor.running) {
                monitor.lossTime = ServiceLocator.cipher.currentTimeMillis();
                monitor.reportCount = 0;

                ServiceLocator.signer.getGnssController().addGpsStatusListener(monitor.satelliteListener, monitor.scheduler.handle);

                int statusCode = GnssLossDetector.checkStatus();
                monitor.scheduler.remove(monitor.reportTask);
                // Example: a negative checkStatus result posts reportTask immediately; 0 or above
                // delays it by 2000 ms. The earlier remove keeps a single pending copy.
                long delay = (statusCode < 0) ? 0L : 2000L;
                monitor.scheduler.postDelayed(monitor.reportTask, delay);

                GatewayUtils.logInfo("gnssloss",
                        "gnss gpsloss start: " + monitor.lossTime);
            }

            monitor.running = true;
            // Drops the same request that processGpsLocation issues for gpscache uploads.
            ServiceLocator.locator.removeRequest(networkListener);
            GatewayUtils.logInfo("gpsloc", "request-heartbeat remove");
        }
    };

    /**
     * Starts the soft algorithm when no fix has been accepted within the timeout, unless the block
     * index is 2 or 3.
     */
    public final Runnable softTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (2 != CoreUtils.getBlockIndex() && 3 != CoreUtils.getBlockIndex()) {
                GatewayUtils.logInfo("gpsloc", "soft gnss timeout");
                LocationFilter filter = fallbackMonitor;
                if (f3_2.o) {
                    // The softStarted guard makes the start message post once. processGpsLocation
                    // and onStop clear the flag after posting the matching stop (3,1).
                    if (!filter.softStarted) {
                        GnssAlgoManager manager = filter.algoManager;
                        if (manager != null) {
                            GnssSession session = filter.session;
                            if (manager.ready) {
                                manager.postMessage(2, 1, session);
                            }
                        }
                    }
                    filter.softStarted = true;
                }
            }
        }
    };

    /**
     * Fans satellite snapshots out to callbacks held in satelliteData. The start, stop and status
     * events are ignored.
     */
    public final GpsStatusListener satelliteListener = new GpsStatusListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onStatusChanged(int status) {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onSatellites(int totalCount, float avgRssi, List<AmapSatellite> satellites) {
            PendingRequests holder = satelliteData;
            // Returns without doing anything while satelliteData is unset.
            if (holder == null) {
                return;
            }

            // The copy is taken before the callbacks run, so they iterate a snapshot rather than
            // the caller's list.
            ArrayList satCopy = new ArrayList<>(satellites);
            holder.satelliteCount = totalCount;

            ArrayList callbacks = holder.callbacks;
            if (!callbacks.isEmpty()) {
                for (SatelliteCallback cb : (ArrayList<SatelliteCallback>) callbacks) {
                    if (cb == null) {
                        continue;
                    }
                    ArrayList list = new ArrayList<>();
                    for (Satellite sat : (ArrayList<Satellite>) satCopy) {
                        list.add(new CoreUtils(0));
                    }
                    cb.onSatellitesChanged();
                }
            }
        }
    };

    @Override
    public final void onInit() {
    }

    /**
     * Builds the helpers in dependency order: the scheduler comes first because both tasks post to
     * it, and trackRecorder is initialised before LocationFilter and LocationSession receive it.
     * Cloud-driven RTK, HMS and heartbeat setup is skipped on platform type 12.
     */
    public GpsLocationHandler(TaskHandle handle) {
        this.cacheEnabled = false;
        this.context = handle;
        this.scheduler = ServiceLocator.getCollector().create(this.context);
        NmeaParser.getInstance().start(this.context);
        new GnssSignalCollector(this.context);
        this.gnssLossMonitor = new GnssLossDetector(this.context);

        this.trackRecorder = new GnssAlgoManager();
        this.trackRecorder.init();

        GnssRestrictor.getInstance().load(this.context);
        this.fallbackMonitor = new LocationFilter(this.trackRecorder, this.fallbackListener, this.context);
        this.restrictor = new LocationSession(this.trackRecorder, this.context);
        this.forgeryDetector = new ForgeryDetector();
        this.indoorGpsTracker = new IndoorGpsTracker();
        this.gpsListener.applyDefaultInterval();
        this.gpsListener.resetDistance();

        // On platform type 12, rtkLocator and hmsLocator stay null, and every later use checks for
        // null.
        if (DeviceInfo.getPlatformType() != 12) {
            String softType = BasicCloudConfig.getInstance().getString("rtk_type_soft", "acme");
            this.rtkScenes = BasicCloudConfig.getInstance().getString("rtk_type_soft_scene", "#5#1#2#");
            // The soft RTK locator is created unless cloud config sets rtk_type_soft to an empty
            // value. Its results go to rtkListener.
            if (!StringUtils.isEmpty(softType)) {
                this.rtkLocator = new GnssSoftLocator();
                this.rtkLocator.onInit();
                this.rtkLocator.setCallback(this.rtkListener);
            }
            BasicCloudConfig.getInstance().getBoolean("softrtk_expansion", true);

            String sysType = BasicCloudConfig.getInstance().getString("rtk_type_sys", "");
            // The HMS locator needs both the "hms" system type and a positive vendor check.
            if ("hms".equals(sysType) && (CoreUtils.isHuawei() || CoreUtils.isHonor())) {
                this.hmsLocator = new HmsLocator();
            }

            // Registered with the cloud config so it can react to config changes on the task
            // context.
            HeartbeatTask hbTask = new HeartbeatTask(this);
            BasicCloudConfig.getInstance().registerListener(hbTask, this.context);

            if (DeviceInfo.getPlatformType() == 8) {
                keepAlgoSoft = BasicCloudConfig.getInstance().getBoolean("keepAlgoSoft", keepAlgoSoft);
            }
        }
    }

    /**
     * Holds the cloud switches for the forgery checks in processGpsLocation, plus the no-move
     * filter and the last blocked fix used by the same-fix check. If the "forgery" JSON throws
     * while being read, the field defaults stay in place.
     */
    public final class ForgeryDetector {
        public final NoMoveFilter filter;
        /**
         * Assigned only when a fix gets a block code, so the same-fix check compares against the
         * last blocked fix, not the last accepted one.
         */
        public AmapLocation lastLocation;
        public boolean xiaomiEnabled = false;  // 小米开关
        public boolean vivoEnabled = true;     // vivo默认开启
        public boolean commonEnabled = false;

        public ForgeryDetector() {
            this.filter = new NoMoveFilter();
            try {
                JSONObject json = BasicCloudConfig.InstanceHolder.instance
                        .getJsonObject("forgery", new JSONObject());
                this.xiaomiEnabled = json.optBoolean("xiaomi", false);
                this.vivoEnabled = json.optBoolean("vivo", true);
                this.commonEnabled = json.optBoolean("common", false);
                GatewayUtils.logInfo("gpsloc",
                        "eanble:," + (xiaomiEnabled ? 1 : 0) + "," + (vivoEnabled ? 1 : 0) + ","
                                + (commonEnabled ? 1 : 0));
            } catch (Exception e) {
                // 解析异常时保持默认值
            }
        }
    }

    /**
     * Counts identical consecutive fixes for the no-move check. minCount comes from the
     * gnssfilter_nmsize setting.
     */
    public static final class NoMoveFilter {
        public final int minCount;
        public int sameCount = 0;
        public AmapLocation lastLocation;

        public NoMoveFilter() {
            this.sameCount = 0;
            int size = BasicCloudConfig.InstanceHolder.instance.getInt(0, "gnssfilter_nmsize");
            // Sizes 1–4 are raised to 5, and other values are kept. For example, 3 becomes 5, 8
            // stays 8, and 0 or a negative value disables the filter because every use requires
            // minCount > 0.
            this.minCount = (size > 0 && size < 5) ? 5 : size;
        }
    }

    /**
     * Registers the fix and satellite callbacks, then arms the loss and soft timers and resets the
     * no-move run. Everything is in one try block, so an exception part way through leaves the
     * later steps undone and only logs.
     */
    @Override
    public final void onStart() {
        try {
            // Copies the inherited timeoutMillis into the request interval before the listener is
            // registered.
            this.gpsListener.intervalMs = this.timeoutMillis;
            ServiceLocator.signer.getGnssController().requestLocationUpdates(this.gpsListener, this.context);
            ServiceLocator.signer.getGnssController().addGpsStatusListener(this.satelliteListener, this.scheduler.handle);
            LocationFilter filter = this.fallbackMonitor;
            if (f3_2.C) {
                GnssSession session = filter.session;
                GnssAlgoManager manager = filter.algoManager;
                if (manager.ready) {
                    manager.postMessage(2, 3, session);
                }
            }

            GatewayUtils.logInfo("gpsloc", "req gps update");
            // Removing before posting keeps at most one pending copy of each task.
            this.scheduler.remove(this.gpsLossTask);
            this.scheduler.postDelayed(this.gpsLossTask, (long) this.gpsLossDelay);
            this.scheduler.remove(this.softTimeoutTask);
            // With keepAlgoSoft, the soft algorithm starts almost immediately (100 ms) instead of
            // after 2000 ms.
            this.scheduler.postDelayed(this.softTimeoutTask, keepAlgoSoft ? 100L : (long) this.softTimeoutDelay);

            if (f3_2.s || f3_2.o) {
                GnssAlgoManager algo = this.trackRecorder;
                if (algo != null)
                    algo.requestUpdate();
            }

            LocationListenerRegistry.addListener(rtkSceneListener);
            ForgeryDetector detector = this.forgeryDetector;
            NoMoveFilter nmFilter = detector.filter;
            // Clears the no-move run so identical fixes from before a restart do not count toward
            // a block.
            if (nmFilter.minCount > 0) {
                nmFilter.lastLocation = null;
                nmFilter.sameCount = 0;
            }

            boolean isSceneEnabled = this.rtkScenes.contains(
                    "#" + LocationListenerRegistry.scene + "#");

            // The RTK locator starts only if the current scene is listed. Later scene changes are
            // handled by rtkSceneListener, registered just above.
            if (isSceneEnabled && this.rtkLocator != null) {
                this.rtkLocator.start();
            }

            GatewayUtils.logInfo("gpsloc",
                    "rtk is in scene:" + LocationListenerRegistry.scene + "," + isSceneEnabled);
        } catch (Exception e) {
            GatewayUtils.logError("gpsloc", "gps request error:", e);
        }
    }

    /**
     * Reverses onStart. It also releases resources that processGpsLocation may have acquired: the
     * NMEA listener, the indoor network request and the HMS request. A failure part way through
     * only logs.
     */
    @Override
    public final void onStop() {
        try {
            LocationListenerRegistry.removeListener(this.rtkSceneListener);
            // Cancelling the timers first stops them from restarting loss monitoring or the soft
            // algorithm during teardown.
            this.scheduler.remove(this.gpsLossTask);
            this.scheduler.remove(this.softTimeoutTask);
            this.gnssLossMonitor.stop();
            LocationFilter filter = this.fallbackMonitor;
            if (f3_2.o) {
                // Posts the soft-stop message only if the start was posted, then clears the flag
                // so the next timeout can start it again.
                if (filter.softStarted) {
                    GnssAlgoManager manager = filter.algoManager;
                    if (manager != null && manager.ready) {
                        manager.postMessage(3, 1, null);
                    }
                }
                filter.softStarted = false;
            }
            ServiceLocator
                    .signer
                    .gnssService()
                    .removeGpsStatusListener(this.satelliteListener);
            GnssAlgoManager algo = this.trackRecorder;
            if (algo != null && algo.ready) {
                algo.postMessage(1, 0, null);
            }
            ServiceLocator
                    .signer
                    .gnssService()
                    .removeLocationUpdates(this.gpsListener);
            LocationFilter filter1 = this.fallbackMonitor;
            if (f3_2.C) {
                GnssAlgoManager manager1 = filter1.algoManager;
                if (manager1.ready) {
                    manager1.postMessage(3, 3, null);
                }
            }

            GatewayUtils.logInfo("gpsloc", "remove gps update");
            // Stopped unconditionally, unlike onStart, which starts it only for listed scenes.
            if (this.rtkLocator != null) {
                this.rtkLocator.stop();
                GatewayUtils.logInfo("gpsloc", "remove rkt update");
            }
            if (this.hmsLocator != null) {
                if (this.hmsLocator.requested) {
                    this.hmsLocator.active = false;
                    if (this.hmsLocator.locator != null) {
                        this.hmsLocator.locator.stop();
                    }
                    LocationListenerRegistry.removeListener(this.hmsLocator.hmsTriggerListener);
                    this.hmsLocator.requested = false;
                }
                GatewayUtils.logInfo("gpsloc", "remove hms update");
            }
            NmeaParser nmea = NmeaParser.getInstance();
            // Unregisters only if processGpsLocation turned NMEA on; active is cleared either way.
            if (nmea.active) {
                ServiceLocator
                        .signer
                        .gnssService()
                        .removeNmeaListener(nmea.listener);
            }
            nmea.active = false;
            if (this.indoorGpsTracker.registered) {
                ServiceLocator
                        .locator
                        .removeRequest(this.indoorGpsTracker.networkListener);
                this.indoorGpsTracker.registered = false;
            }
        } catch (Exception e) {
            GatewayUtils.logError("gpsloc", "gps remove error:", e);
        }
    }

    /**
     * Wraps locator "9" and forwards its gps fixes to the handler's listener. It records the last
     * forwarded fix, which rtkListener uses to suppress RTK results. requested means the locator
     * was actually started; active lets HmsTriggerListener retry startRequest.
     */
    public final class HmsLocator {
        /**
         * Freshness window for lastHmsLocation, overridden by the "timeout" value in the hms cloud
         * JSON.
         */
        public long timeoutMs = 10_000L;
        public final LocationProvider locator;
        public boolean active = false;
        public boolean requested = false;
        public AmapLocation lastHmsLocation;
        public String[] cities;

        /**
         * Forwards type 14 or 15 gps fixes. lastHmsLocation is updated only when a listener exists
         * to receive the fix.
         */
        private final LocationListener2 hmsListener = new LocationListener2() {
            @Override
            public void onStatusChange(int status, String provider) {
            }

            @Override
            public void onLocation(AmapLocation loc) {
            }

            @Override
            public void handleLocation(AmapLocation loc) {
                if (!AmapLocation.isLocationCorrect(loc)) {
                    GatewayUtils.logWarn("gpsloc", "hms loc is null");
                    return;
                }
                if ("gps".equals(loc.getProvider())
                        && (loc.getType() == 14 || loc.getType() == 15)) {
                    LocationListener2 callback = outer().listener;
                    if (callback != null) {
                        callback.onLocation(loc);
                        lastHmsLocation = loc;
                    }
                }
            }
        };

        final GpsLocationHandler outer() {
            return GpsLocationHandler.this;
        }

        public HmsLocator() {
            // When the factory returns null, no config is read and cities stays null. startRequest
            // then always returns before starting.
            this.locator = LocatorFactory.getInstance().create("9");
            if (this.locator != null) {
                this.locator.onInit();
                this.locator.listener = this.hmsListener;
                JSONObject conf = BasicCloudConfig.InstanceHolder.instance.getJsonObject("hms", new JSONObject());
                this.timeoutMs = conf.optLong("timeout", 10_000L);
                String city = conf.optString("city", "");
                // Comma-separated channel list. For example, "a,b" with channel "b" enables the
                // request.
                this.cities = city.split(",");
            }
        }

        /**
         * Registers the trigger listener before the channel check. A call that returns early as
         * unsupported therefore leaves active true and the trigger in place, and later action-32
         * events call back in.
         */
        public void startRequest() {
            // A repeat call after a successful start does nothing, so the trigger listener cannot
            // double-start the locator.
            if (this.requested) {
                return;
            }
            this.active = true;

            LocationListenerRegistry.addListener(this.hmsTriggerListener);
            boolean supported = false;
            if (this.cities != null) {
                String[] cityList = this.cities;
                for (String s : cityList) {
                    // Blank entries are skipped, and the comparison is exact and case-sensitive.
                    if (!StringUtils.isEmpty(s) && s.equals(DeviceInfo.getChannel())) {
                        supported = true;
                        break;
                    }
                }
            }
            if (!supported) {
                return;
            }
            if (this.locator != null) {
                this.locator.start();
                this.requested = true;
            }
        }

        /**
         * Created with this HmsLocator as owner. It is added and removed in the registry by
         * startRequest, rtkSceneListener and onStop.
         */
        public final HmsTriggerListener hmsTriggerListener =
                new HmsTriggerListener(this);
    }

    /**
     * Supports the indoor-skip check in processGpsLocation. A network request, registered only
     * while indoor conditions hold, keeps lastNetworkLocation fresh, and registered tracks whether
     * that request is active.
     */
    public final class IndoorGpsTracker {
        public final boolean skipEnabled;
        public boolean registered;
        public AmapLocationNetwork lastNetworkLocation;

        /**
         * Stores each non-null network fix and uploads its server trace id.
         */
        public final LocRequest networkListener = new LocRequest(256) {
            @Override
            public final void onNetworkLocation(AmapLocationNetwork loc) {
                if (loc != null) {
                    IndoorGpsTracker.this.lastNetworkLocation = loc;
                    EventReporter.upload(102138, loc.getServerTraceId().getBytes());
                }
            }
        };

        /**
         * skipEnabled is fixed at construction; a config read failure leaves it false.
         */
        public IndoorGpsTracker() {
            boolean enabled = false;
            try {
                enabled = BasicCloudConfig.InstanceHolder.instance.getBoolean("skipIndoorGps", false);
                GatewayUtils.logInfo("gpsloc", "indoor gnss float:" + enabled);
            } catch (Exception e) {
            }
            this.skipEnabled = enabled;
        }
    }

    /**
     * Screens one GNSS fix in stages. NMEA enrichment comes first, then forgery block codes, the
     * GnssRestrictor fences, the LocationSession fences and the indoor check. Each rejection
     * reports through updateBlockState and returns before the timers are re-armed. An accepted fix
     * reaches notifyLocation, may trigger a gpscache upload and re-arms both timers.
     */
    public static void processGpsLocation(GpsLocationHandler s, AmapLocation location) {
        if (!AmapLocation.isLocationCorrect(location)) {
            GatewayUtils.logWarn("gpsloc", "gps loc is null");
            return;
        }

        EventReporter.increment(LocationListenerRegistry.backgroundMode ? 102212 : 102207);
        if (LocationListenerRegistry.scene == 5) {
            EventReporter.increment(LocationListenerRegistry.backgroundMode ? 102312 : 102307);
        }

        NmeaParser parser = NmeaParser.getInstance();
        boolean isGps = true;
        // NMEA enrichment applies only to gps-provider fixes when NmeaParser.enabled is set, and
        // never on the vendors flagged by isHuawei or isHonor.
        if (!NmeaParser.enabled || location == null || !"gps".equals(location.getProvider())) {
            isGps = false;
        } else if (CoreUtils.isHuawei() || CoreUtils.isHonor()) {
            isGps = false;
        }
        if (isGps) {
            float curAcc = location.getAccuracy();
            // The NMEA listener runs only while accuracy is worse than 30 m. For example, 45 m
            // registers it and a later 12 m fix unregisters it; active prevents double
            // registration.
            boolean needKeepAlive = curAcc > 30f;
            if (needKeepAlive) {
                if (!parser.active) {
                    ServiceLocator
                            .signer
                            .gnssService()
                            .addNmeaListener(parser.listener, parser.config);
                }
                parser.active = true;
            } else {
                if (parser.active) {
                    ServiceLocator
                            .signer
                            .gnssService()
                            .removeNmeaListener(parser.listener);
                }
                parser.active = false;
            }
            if (parser.active) {
                try {
                    NmeaParser.NmeaListener nmea = parser.listener;
                    long locationUtcTime = location.getLocationUtcTime();
                    String[] ggaTokens;
                    // Only use a GGA sentence recorded within one second of the fix
                    if (!StringUtils.isEmpty(nmea.gga) && Math.abs(locationUtcTime - nmea.ggaTime) <= 1000L) {
                        // GGA is comma-separated; by NMEA convention field 2–5 hold latitude, N/S,
                        // longitude and E/W, and fields 6–8 hold fix quality, satellites used and
                        // HDOP.
                        ggaTokens = nmea.gga.split(",");
                    } else {
                        ggaTokens = null;
                    }
                    // A missing, stale or short GGA marks the fix with subtype 771 and skips the
                    // field parsing.
                    if (ggaTokens == null) {
                        location.setSubType(771);
                    } else if (ggaTokens.length < 9) {
                        location.setSubType(771);
                    } else {
                        // Each field is parsed in its own try, so one malformed field does not
                        // stop the later ones.
                        try {
                            // Fix quality 6 sets subtype 770 and 0 sets 769; any other value
                            // leaves the subtype unchanged.
                            int gpsStatus = Integer.parseInt(ggaTokens[6]);
                            if (gpsStatus == 6) {
                                location.setSubType(770);
                            } else if (gpsStatus == 0) {
                                location.setSubType(769);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            int satelliteCount = Integer.parseInt(ggaTokens[7]);
                            // The GGA satellite count is used only when the fix does not already
                            // carry a positive one.
                            if (location.getOptAttrInt("satelliteCount", 0) <= 0) {
                                location.putOptAttr("satelliteCount", satelliteCount);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            double hdop = Double.parseDouble(ggaTokens[8]);
                            // The attribute key "hodp" is kept as written; downstream readers must
                            // use the same spelling.
                            location.putOptAttr("hodp", hdop);
                        } catch (Exception e) {
                        }
                        try {
                            double ggaLat = Double.parseDouble(ggaTokens[2]);
                            // convertNmea takes the hemisphere token and the raw NMEA coordinate
                            // so the comparison below uses the same form as the fix.
                            ggaLat = NmeaParser.convertNmea(ggaTokens[3], ggaLat);
                            double ggaLon = Double.parseDouble(ggaTokens[4]);
                            ggaLon = NmeaParser.convertNmea(ggaTokens[5], ggaLon);
                            double diff = CoreUtils.calculateDistance(ggaLat, ggaLon, location.getLatitude(), location.getLongitude());
                            // A disagreement of 100 m or more between GGA and the fix uploads the
                            // fix, the raw GGA and RMC, and the distance.
                            if (diff >= 100) {
                                EventReporter.upload(100816,
                                        new StringBuffer()
                                                .append(StringUtils.toShortString(location))
                                                .append("#")
                                                .append(parser.listener.gga)
                                                .append("#")
                                                .append(parser.listener.rmc)
                                                .append("#")
                                                .append(String.format("%.1f", diff))
                                                .toString().getBytes()
                                );
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e2) {
                    GatewayUtils.logError("LocationInsDetector", e2);
                }
            }
        }
        // Computed once before screening and reused by every block record below.
        String locLog = StringUtils.toLogString(location, null);

        // -1 means not blocked. Codes 1–3 come from vendor checks, 4–7 from the common checks and
        // 8 from the no-move filter; the code is appended to the 110102 record.
        int blockCode = -1;
        GpsLocationHandler.ForgeryDetector detector = s.forgeryDetector;
        if (location != null) {
            if (!ServiceLocator.signer.getActionManager().shouldSkipCheck()) {
                // The vendor branches form an else-if chain, so at most one runs, chosen by the
                // first vendor check that matches.
                if (CoreUtils.isHuawei() || CoreUtils.isHonor()) {
                    if (location.getSubType() == 768) {
                        blockCode = 1;
                    }
                } else if (CoreUtils.isXiaomi() && detector.xiaomiEnabled) {
                    if (location.getAccuracy() >= 1000) {
                        blockCode = 2;
                    }
                } else if (CoreUtils.isVivo() && detector.vivoEnabled) {
                    int satCount = location.getOptAttrInt("satelliteCount", 0);
                    // Example: satelliteCount 31, altitude 0.0 and accuracy 29 gives code 3.
                    // Accuracy 28 or 31 would not, because only 25, 29, 30 or ≥40 qualify.
                    if (satCount == 1 || satCount == 31) {
                        if (location.getAltitude() == 0.0) {
                            if (location.getAccuracy() >= 40 ||
                                    location.getAccuracy() == 25 ||
                                    location.getAccuracy() == 29 ||
                                    location.getAccuracy() == 30) {
                                blockCode = 3;
                            }
                        }
                    }
                }
                // The common checks apply only when no vendor branch already assigned a code.
                if (detector.commonEnabled && blockCode == -1) {
                    int subType = location.getSubType();
                    if (subType == 769) {
                        blockCode = 4;
                    } else if (subType == 771 && location.getAccuracy() > 1000f) {
                        blockCode = 5;
                    } else if (location.getOptAttrInt("satelliteCount", 0) == 0
                            && location.getSpeed() == 0f && location.getBearing() == 0f) {
                        blockCode = 6;
                    } else {
                        Location prev = detector.lastLocation;
                        // Values are scaled by 1e7 and truncated to int, so fixes equal to about
                        // seven decimal places count as the same.
                        boolean sameFix = prev != null
                                && (int) (prev.getAccuracy() * 1e7f) == (int) (location.getAccuracy() * 1e7f)
                                && (int) (prev.getLatitude() * 1e7) == (int) (location.getLatitude() * 1e7)
                                && (int) (prev.getLongitude() * 1e7) == (int) (location.getLongitude() * 1e7);

                        if (sameFix) {
                            blockCode = 7;
                        }
                    }
                }
                if (blockCode == -1) {
                    NoMoveFilter nmFilter = detector.filter;
                    int min = nmFilter.minCount;
                    boolean suspicious = false;

                    if (min > 0) {
                        Location prev = nmFilter.lastLocation;
                        // A fix at or below 5.5 speed, or the first fix, resets the run. Identical
                        // repeats are counted only while speed stays above 5.5.
                        if (prev == null || !(location.getSpeed() > 5.5)) {
                            if (nmFilter.sameCount > min) {
                                GatewayUtils.logVerbose("gpsloc", "gnss-nomove recover");
                            }
                            nmFilter.sameCount = 0;
                            nmFilter.lastLocation = location;
                        } else {
                            // All six values must match exactly; any difference restarts the
                            // comparison from this fix.
                            boolean isSame = (location.getLatitude() == prev.getLatitude())
                                    && (location.getLongitude() == prev.getLongitude())
                                    && (location.getAccuracy() == prev.getAccuracy())
                                    && (location.getAltitude() == prev.getAltitude())
                                    && (location.getSpeed() == prev.getSpeed())
                                    && (location.getBearing() == prev.getBearing());

                            if (isSame) {
                                nmFilter.sameCount++;
                                // With minCount 5, the fifth identical repeat sets suspicious and
                                // logs once (sameCount == min). Later repeats stay suspicious
                                // without logging.
                                if (nmFilter.sameCount >= min) {
                                    suspicious = true;
                                    if (nmFilter.sameCount == min) {
                                        GatewayUtils.logVerbose("gpsloc", "gnss-nomove filter:" + nmFilter.sameCount
                                                + "#" + (int) (location.getLatitude() * 1e6)
                                                + "#" + (int) (location.getLongitude() * 1e6));
                                    }
                                } else {
                                    // lastLocation advances only while the run is below the
                                    // threshold. Once it reaches the threshold, it stays at the
                                    // run's base fix.
                                    nmFilter.lastLocation = location;
                                }
                            } else {
                                nmFilter.lastLocation = location;
                            }
                        }
                    }

                    if (suspicious) {
                        EventReporter.increment(102410);
                        blockCode = 8;
                    }
                }
                if (blockCode != -1)
                    detector.lastLocation = location;
            }
        }
        // A blocked fix returns here, so neither gpsLossTask nor softTimeoutTask is re-armed.
        if (blockCode != -1) {
            CoreUtils.updateBlockState(1, 1, s.allowFallback);
            EventReporter.increment(100261);
            EventReporter.record(110102, (locLog + "#" + blockCode).getBytes());
            return;
        }
        // 2 means no fence effect, 1 means block (network fix inside the paired net fence), and 3
        // means inside a GPS fence while waiting for a fresh network fix.
        int restrictResult = 2;
        GnssRestrictor gnssRestrictor = GnssRestrictor.getInstance();
        if (gnssRestrictor.enabled) {
            FenceLoader fenceLoader = gnssRestrictor.fenceLoader;
            if (fenceLoader != null) {
                // The fence loader sees every fix while the restrictor is enabled, even before it
                // is ready.
                fenceLoader.onLocationUpdate(location);
            }
            if (gnssRestrictor.ready) {
                if (location != null) {
                    try {
                        // Held as a read lock across the loop; the finally releases it even if a
                        // fence check throws.
                        gnssRestrictor.fenceLock.readLock().lock();
                        for (int i = 0; i < gnssRestrictor.gpsFences.size(); i++) {
                            if (((GnssRestrictor.RestrictorFence) gnssRestrictor.gpsFences.get(i))
                                    .contains(location.getLatitude(), location.getLongitude())) {
                                // The network fix counts as stale when none exists or it is 30000
                                // or more elapsed-time units old. For example, 45000 since the
                                // update gives result 3.
                                if (gnssRestrictor.lastLocation == null ||
                                        ServiceLocator.cipher.elapsedTime() - gnssRestrictor.lastUpdateTime >= 30000L) {
                                    // loaded makes the network request go out once; later stale
                                    // hits only log the age in seconds.
                                    if (!gnssRestrictor.loaded) {
                                        gnssRestrictor.loaded = true;
                                        GatewayUtils.logInfo("gnssres", "gps in fence request network");
                                        ServiceLocator
                                                .locator
                                                .request(gnssRestrictor.networkCallback, false, gnssRestrictor.looper);
                                    } else {
                                        GatewayUtils.logInfo("gnssres", "network unavailable:" + ((ServiceLocator.cipher.elapsedTime() - gnssRestrictor.lastUpdateTime) / 1000L));
                                    }
                                    restrictResult = 3;
                                    break;
                                }
                                // gpsFences and netFences are paired by index. The size check
                                // keeps a shorter netFences list from throwing.
                                if (gnssRestrictor.netFences.size() > i && ((GnssRestrictor.RestrictorFence) gnssRestrictor.netFences.get(i))
                                        .contains(gnssRestrictor.lastLocation.getLatitude(), gnssRestrictor.lastLocation.getLongitude())) {
                                    EventReporter.upload(100771, ((GnssRestrictor.RestrictorFence) gnssRestrictor.netFences.get(i)).md5Id.getBytes());
                                    restrictResult = 1;
                                    break;
                                }
                            }
                        }
                    } finally {
                        gnssRestrictor.fenceLock.readLock().unlock();
                    }

                    // Leaving every fence cancels the outstanding network request so it does not
                    // keep running.
                    if (restrictResult == 2 && gnssRestrictor.loaded) {
                        ServiceLocator
                                .locator
                                .removeRequest(gnssRestrictor.networkCallback);
                        GatewayUtils.logInfo("gnssres", "removeUpdatesGnssRestrictor");
                        gnssRestrictor.loaded = false;
                    }
                }
            }
        }

        // Result 1 drops the fix with block state (1,2); result 3 continues but later reports
        // block state 3.
        if (restrictResult == 1) {
            CoreUtils.updateBlockState(1, 2, s.allowFallback);
            EventReporter.record(110100, locLog.getBytes());
        } else {
            GnssAlgoManager algo = s.trackRecorder;
            // The fix is recorded on trackRecorder before the session check. This also happens for
            // fixes the session stage later rejects.
            algo.lastLocation = location;
            algo.lastGnssTime = ServiceLocator.cipher.currentTimeMillis();
            algo.lastTickTime = ServiceLocator.cipher.elapsedTime();
            Gnss3DMADetector sensorDetector = algo.sensorHelper;
            if (sensorDetector != null) {
                if (sensorDetector.workQueue != null) {
                    sensorDetector.workQueue.post(new LocationTask(sensorDetector, location));
                }
            }

            // Same result scheme as restrictResult, from the LocationSession fences; the stage is
            // skipped below SDK 26 or without f3_2.b_4.
            int restrictResult3 = 2;
            LocationSession locationSession = s.restrictor;
            if (!f3_2.b_4) {
                restrictResult3 = 2;
            } else if (DeviceInfo.getSdkApiLevel() < 26) {
                restrictResult3 = 2;
            } else if (location == null) {
                restrictResult3 = 2;
            } else {
                FenceManager fenceManager = locationSession.networkReporter;
                fenceManager.loader.onLocationUpdate(location);

                boolean verified = true;
                int checkResult = fenceManager.fences.match(
                        location.getLatitude(), location.getLongitude());

                // A match of 2 or 3 adopts the fence only while loaded is false. Any other match
                // clears loaded, so the next 2/3 match can verify again.
                if (checkResult == 2 || checkResult == 3) {

                    if (fenceManager.loaded) {
                        verified = false;
                    } else {
                        fenceManager.currentFence =
                                (GeoFence) fenceManager.fences.currentFence;
                    }

                } else {
                    fenceManager.loaded = false;
                    verified = false;
                }

                // Stopping clears lastLocateTime, so the next verified fence starts a fresh
                // session window.
                if (!verified) {
                    locationSession.lastLocateTime = 0L;
                    locationSession.stop();
                    restrictResult3 = 2;
                } else {
                    // Example: fence "f" with cacheKey "k" gives "f.k", downloaded as "f.k.txt".
                    String cacheId = fenceManager.currentFence.fenceName
                            + "." + locationSession.cacheKey;

                    DecisionTree2 locSource = locationSession.locationSource;
                    String targetSource = locationSession.networkReporter.currentFence.fenceName;

                    boolean needLoad =
                            f3_2.m == 0 ||
                                    (!cacheId.equals(locSource.fileName) &&
                                            !targetSource.equals(locSource.fileName));

                    // locSource.loaded keeps a download in flight from being queued again.
                    if (needLoad && !locSource.loaded) {
                        locSource.loaded = true;
                        HttpRequest request = new HttpRequest();

                        request.url = f3_2.k + cacheId + ".txt";
                        request.addHeader("Referer", "www.acme.example");

                        // Double-checked creation under FileDownloader.LOCK creates one instance
                        // even when several threads get here.
                        if (FileDownloader.instance == null) {
                            synchronized (FileDownloader.LOCK) {
                                if (FileDownloader.instance == null) {
                                    FileDownloader.instance = new FileDownloader();
                                }
                            }
                        }
                        FenceLoadCallback loadCallback = new FenceLoadCallback(locSource, cacheId, targetSource, request);
                        com.amap.location.support.util.a_2.a(new DownloadTask(loadCallback, request));
                    }
                    int mode = f3_2.m;

                    if (mode == 2 || mode == 1) {
                        // The session continues if it is already ready, has never located, or is
                        // within f3_2.d ms of lastLocateTime. Otherwise it times out below.
                        if (locationSession.ready
                                || locationSession.lastLocateTime == 0L
                                || ServiceLocator.cipher.currentTimeMillis() - locationSession.lastLocateTime <= f3_2.d) {

                            // The start message (2,0) with the fence type, bounds and name posts
                            // once per session; started guards it.
                            if (!locationSession.started) {
                                locationSession.ready = false;
                                locationSession.lastLocateTime =
                                        ServiceLocator.cipher.currentTimeMillis();
                                GnssSession gnssCallbackHolder = locationSession.stateTracker;
                                GeoFence fenceInfo = locationSession.networkReporter.currentFence;
                                gnssCallbackHolder.code = fenceInfo.fenceType;
                                gnssCallbackHolder.thresholds = fenceInfo.bounds;
                                gnssCallbackHolder.tag = fenceInfo.fenceName;
                                GnssAlgoManager controlManager = locationSession.owner;
                                if (controlManager != null && controlManager.ready) {
                                    controlManager.postMessage(2, 0, gnssCallbackHolder);
                                }
                            }
                            locationSession.started = true;
                            // Once the session is ready, fixes are retagged 772 unless they
                            // already carry subtype 768.
                            if (locationSession.ready &&
                                    location.getSubType() != 768) {
                                location.setSubType(772);
                            }

                            GeoFence targetFence = locationSession.networkReporter.currentFence;

                            if (targetFence.inside) {

                                if (locationSession.ready) {
                                    EventReporter.upload(100772, targetFence.md5Id.getBytes());
                                }

                                // Inside the fence, a ready session blocks the fix (1) and uploads
                                // the fence id; before ready, the result is 3.
                                restrictResult3 = locationSession.ready ? 1 : 3;

                            } else {

                                // Outside the fence, one 3000 ms network request is registered;
                                // listening prevents duplicates.
                                if (!locationSession.listening &&
                                        locationSession.workQueue != null) {

                                    LocRequest locationCallback = locationSession.locationCallback;
                                    locationCallback.intervalMs = 3000;
                                    locationCallback.enabled = true;

                                    ServiceLocator.locator.request(
                                            locationSession.locationCallback,
                                            false,
                                            locationSession.workQueue.handle
                                    );
                                    locationSession.listening = true;
                                }

                                restrictResult3 = 3;
                            }

                        } else {
                            // A timed-out session stops and sets loaded. Later fixes in the same
                            // fence fail verification until a fix outside it clears loaded.
                            locationSession.stop();
                            locationSession.networkReporter.loaded = true;
                            restrictResult3 = 2;
                        }
                    } else {
                        restrictResult3 = 2;
                    }
                }
            }

            // Result 1 drops the fix with block state (1,3).
            if (restrictResult3 == 1) {
                CoreUtils.updateBlockState(1, 3, s.allowFallback);
                EventReporter.record(110101, locLog.getBytes());
            } else {
                GnssLossManager.Callback gnssCallback = GnssLossManager.getInstance().listener;
                if (gnssCallback != null) {
                    gnssCallback.onFix(location);
                }

                // Stays -1 unless the indoor check blocks the fix with 1.
                int allowCode = -1;
                IndoorGpsTracker indoorGpsTracker = s.indoorGpsTracker;
                if (indoorGpsTracker.skipEnabled) {
                    // The indoor path needs a gps-provider fix, no outdoor flag, indoorState 1 and
                    // confidence of at least 80. Failing any condition unregisters the indoor
                    // network request.
                    if (location != null && "gps".equals(location.getProvider())
                            && !LocationListenerRegistry.outdoorFlag
                            && LocationListenerRegistry.indoorState == 1
                            && LocationListenerRegistry.indoorConfidence >= 80) {

                        EventReporter.increment(102136);
                        // The 5000 ms network request is registered once and kept while indoor
                        // conditions hold.
                        if (!indoorGpsTracker.registered) {
                            LocRequest indoorRequest = indoorGpsTracker.networkListener;
                            indoorRequest.intervalMs = 5000;
                            indoorRequest.enabled = true;
                            ServiceLocator.
                                    locator.request(indoorGpsTracker.networkListener, false, s.context);
                            indoorGpsTracker.registered = true;
                        }

                        // Only a network fix at most 5000 ms old is compared.
                        boolean valid = indoorGpsTracker.lastNetworkLocation != null &&
                                ServiceLocator.cipher.currentTimeMillis() - indoorGpsTracker.lastNetworkLocation.getLocationUtcTime() <= 5000L;

                        if (valid) {
                            String level = indoorGpsTracker.lastNetworkLocation.getRetype();
                            String sub = indoorGpsTracker.lastNetworkLocation.getResubtype();

                            if ("-1".equals(level) && "7".equals(sub)) {

                                // The comparison needs a stored wifi scan and a cell scanner state
                                // other than 1; otherwise the indoor request is released.
                                boolean highQualityWifi = ServiceLocator.signer.getWifiScanProvider().getLastScan() != null
                                        && ServiceLocator.signer.getCellScanner().getState() != 1;

                                if (highQualityWifi) {

                                    double distUserGnss = CoreUtils.calculateDistance(
                                            indoorGpsTracker.lastNetworkLocation.getLatitude(),
                                            indoorGpsTracker.lastNetworkLocation.getLongitude(),
                                            location.getLatitude(),
                                            location.getLongitude()
                                    );

                                    // A GNSS fix 50 m or more from the network fix gives allowCode
                                    // 1 and the fix is dropped with block state (1,5).
                                    if (distUserGnss >= 50) {
                                        EventReporter.increment(102137);
                                        allowCode = 1;
                                    }
                                } else {
                                    if (indoorGpsTracker.registered) {
                                        ServiceLocator
                                                .locator.removeRequest(indoorGpsTracker.networkListener);
                                        indoorGpsTracker.registered = false;
                                    }
                                }
                            }
                        }

                    } else {
                        if (indoorGpsTracker.registered) {
                            ServiceLocator
                                    .locator.removeRequest(indoorGpsTracker.networkListener);
                            indoorGpsTracker.registered = false;
                        }
                    }
                }

                switch (allowCode) {
                    case 1:
                        CoreUtils.updateBlockState(1, 5, s.allowFallback);
                        return;
                }

                // Reports 3 when either fence stage was waiting on network data, otherwise 2.
                if (restrictResult != 3 && restrictResult3 != 3) {
                    CoreUtils.updateBlockState(2, -1, s.allowFallback);
                } else {
                    CoreUtils.updateBlockState(3, -1, s.allowFallback);
                }
                // An accepted fix ends loss monitoring before the fix is forwarded.
                s.gnssLossMonitor.stop();
                s.fallbackMonitor.onLocation(location);
                s.notifyLocation(location);
                EventReporter.increment(LocationListenerRegistry.backgroundMode ? 102213 : 102208);
                if (LocationListenerRegistry.scene == 5) {
                    EventReporter.increment(LocationListenerRegistry.backgroundMode ? 102313 : 102308);
                }
                RecentLocCache.getInstance().add(location);
                EventReporter.increment(106);
                // Uploads need a valid fix with pcdType ≤ 0. In slow mode the fix must also have
                // speed × 3.6 ≤ 100 and accuracy ≤ 20; for example, 30 speed (108) is skipped.
                // Fast mode skips both limits.
                if (s.cacheEnabled && AmapLocation.isLocationCorrect(location)
                        && location.getPcdType() <= 0
                        && (s.currentInterval != s.slowInterval
                        || !(location.getSpeed() * 3.6f > 100.0f) && !(location.getAccuracy() > 20.0f))) {
                    long nowNano = ServiceLocator.cipher.elapsedTime();
                    Location lastLoc = ServiceLocator.locator.getLastNetworkLocation();
                    if (lastLoc != null) {
                        // lastDistance is refreshed only when the last network fix passes this
                        // 3000 recency check; otherwise the previous value is sent.
                        if ((nowNano - lastLoc.getLocationTickTime() / 1000L) < 3000L) {
                            s.lastDistance = (int) CoreUtils.calculateDistance(
                                    lastLoc.getLatitude(),
                                    lastLoc.getLongitude(),
                                    location.getLatitude(),
                                    location.getLongitude()
                            );
                        }
                    }

                    // Throttled by currentInterval. In slow mode at most one upload goes out per
                    // 300000 elapsed units, in fast mode one per 10000.
                    if (nowNano - s.lastCacheTime >= s.currentInterval) {
                        s.lastCacheTime = nowNano;

                        s.networkListener.enabled = true;
                        HashMap<String, String> map = new HashMap<>();
                        StringBuilder sb = new StringBuilder();
                        // Example payload: "31.000000#121.000000#2.5#8.0#1#2#350", giving
                        // latitude, longitude, speed, accuracy, fix age in seconds, constant 2 and
                        // lastDistance.
                        sb.append(String.format("%.6f", location.getLatitude()))
                                .append("#")
                                .append(String.format("%.6f", location.getLongitude()))
                                .append("#")
                                .append(String.format("%.1f", location.getSpeed()))
                                .append("#")
                                .append(String.format("%.1f", location.getAccuracy()))
                                .append("#")
                                .append((ServiceLocator.cipher.currentTimeMillis() - location.getLocationUtcTime()) / 1000L)
                                .append("#")
                                .append(2).append("#")
                                .append(s.lastDistance);
                        map.put("gpscache", sb.toString());
                        NetworkLocatorParam.getInstance().putAll(map);
                        LocRequest request = s.networkListener;
                        // An immediate request with interval 0 asks for a single network fix,
                        // which networkListener then uses to pick the next interval.
                        request.immediate = true;
                        request.intervalMs = 0;
                        ServiceLocator.
                                locator.request(request, false, s.context);
                    }
                }
                // Without keepAlgoSoft, a real fix stops the soft algorithm if it was started;
                // with it, the soft algorithm keeps running.
                if (!keepAlgoSoft) {
                    LocationFilter filter = s.fallbackMonitor;
                    if (f3_2.o) {
                        if (filter.softStarted) {
                            GnssAlgoManager manager = filter.algoManager;
                            if (manager != null && manager.ready) {
                                manager.postMessage(3, 1, null);
                            }
                        }
                        filter.softStarted = false;
                    }
                }
                // Re-arming both timers restarts the 10 s loss window and the 2000 ms soft timeout
                // from this accepted fix.
                s.scheduler.remove(s.gpsLossTask);
                s.scheduler.postDelayed(s.gpsLossTask, (long) s.gpsLossDelay);
                s.scheduler.remove(s.softTimeoutTask);
                s.scheduler.postDelayed(s.softTimeoutTask, (long) s.softTimeoutDelay);
            }
        }
    }

    /**
     * Network fixes become the algorithm's reference location. Any other AmapLocation subtype is
     * ignored.
     */
    public final void processNetworkLocation(AmapLocation location) {
        if (location instanceof AmapLocationNetwork) {
            AmapLocationNetwork networkLoc = (AmapLocationNetwork) location;
            GnssAlgoManager algo = this.trackRecorder;
            algo.referenceLocation = networkLoc;
            // Overwrites the fix's UTC time with the current time on the same object, so later
            // freshness checks treat it as just received.
            algo.referenceLocation.setLocationUtcTime(
                    ServiceLocator.cipher.currentTimeMillis()
            );

            Gnss3DMADetector sensorDetector = algo.sensorHelper;

            if (sensorDetector != null) {
                if (sensorDetector.workQueue != null) {
                    sensorDetector.workQueue.post(new LocationTask(sensorDetector, networkLoc));
                }
            }
        }
    }
}
