/*
 * Decides, for each location passed to onLocation, an indoor/outdoor scene code and a confidence,
 * and writes them onto that location. A fast, accurate GPS fix counts as outdoor at once.
 * Otherwise a satellite-status listener supplies native IOD estimates into the shared iodState and
 * iodConfidence fields, with a GNSS measurement listener as the fallback when that data is stale,
 * and a recent network location can refine the result by its type and subtype. onSetup must run
 * first: it stores the task handle used for every registration and initializes the native model,
 * and both onLocation and onLocationUpdate do nothing until that succeeds. onStart and onStop
 * unregister all listeners and clear the state.
 */
package app.iod;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.nl.NetworkLocatorParam;
import com.amap.location.support.util.CloudSdkUtils;
import com.autonavi.jni.location.security.NativeCore;
import app.task.TaskHandle;
import request.LocRequest;
import app.gnss4.GpsStatusListener;
import app.gnss4.GnssMeasurementListener;
import app.model.ModelLoader;
import app.model.ModelDownloadTask;
import app.core.ServiceLocator;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import report.EventReporter;
import app.registry.LocationListenerRegistry;
import app.config.ConfigHolder;
import app.text.StringUtils;
import device.info.DeviceInfo;
import gnss.GnssLocationManager;
import location.gnss2.LocationCore;
import gateway.action.ActionManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Estimates the IOD scene and its confidence for incoming locations from satellite data,
 * GNSS measurements and recent network locations.
 */
public final class IodDiscern implements GnssLossManager.Callback {

    /**
     * Scene codes stored in iodState and written onto locations; FLAG_NONE (-1) means no result
     * and is also the state after a reset.
     */
    private static final int SCENE_OUTDOOR = 2;
    private static final int SCENE_UNKNOWN = 1;
    private static final int SCENE_INDOOR = 0;
    private static final int SCENE_INDOOR_PARK = 5;
    private static final int SCENE_POI = 3;
    private static final int SCENE_COMPLEX = 4;
    private static final int FLAG_NONE = -1;
    private static final String PROVIDER_GPS = "gps";

    public final String bizTag;
    public final boolean allowSubType770;
    /**
     * Set only when native init returns 1 in onSetup.
     */
    public boolean modelReady = false;
    /**
     * Milliseconds; callbacks arriving sooner than interval - 200 after the last accepted one are
     * dropped, and data older than interval + 3000 counts as stale. With 2000 these are 1800 and
     * 5000.
     */
    public int interval = 2000;
    public boolean gnssEnabled = true;

    /**
     * Most recent network location and its receive time; requestNetworkLocation and the semantics
     * copy in onLocation treat it as usable for 3000 ms.
     */
    public AmapLocationNetwork lastNetworkLocation;
    public long lastNetworkTime;
    /**
     * Each result goes to onLocationUpdate with stopNetworkRequest false, so it only refreshes the
     * cache and the request keeps running until stopNetworkLocation.
     */
    public final LocRequest networkListener = new LocRequest(32) {
        @Override
        public final void onLocation(AmapLocationNetwork location) {
            if (location != null) {
                EventReporter.report(100824);
                if (location.getLocType() == 1) {
                    EventReporter.report(100825);
                }
            }
            IodDiscern.this.onLocationUpdate(location, false);
        }
    };
    /**
     * Guards against registering networkListener twice and against removing it when it is not
     * registered.
     */
    public boolean networkListening = false;

    public long lastSatelliteTime;
    public final GpsStatusListener satelliteListener = new GpsStatusListener() {
        @Override
        public final void onStarted() {
        }

        @Override
        public final void onStopped() {
        }

        @Override
        public final void onStatusChanged(int status) {
        }

        @Override
        public final void onSatellites(int count, float cn0, List<AmapSatellite> satellites) {
            if (satellites == null) {
                return;
            }
            long currentTime = ServiceLocator.cipher.now();
            // Throttle: with interval 2000, a callback 1500 ms after the last accepted one is
            // ignored, one 1800 ms after is processed.
            if (currentTime - lastSatelliteTime < interval - 200) {
                return;
            }
            // Starts at -1 so a native failure leaves state and confidence at FLAG_NONE.
            int[] iodResult = new int[]{-1, -1};
            LocationCore core = (LocationCore) ServiceLocator.network;
            // Every NativeCore call in this class runs under LocationCore.LOCK.
            synchronized (LocationCore.LOCK) {
                try {
                    NativeCore.getIod(satellites, currentTime, iodResult, core.isControlSceneEnabled());
                } catch (Throwable e) {
                    GatewayUtils.logError("a", e);
                }
            }
            // persist is false, so satellite estimates update the fields but are not fed to the
            // native HMM.
            setIodState(currentTime, iodResult[0], iodResult[1], false);
            lastSatelliteTime = currentTime;
            // An unknown or indoor estimate starts a network request for refinement; any other
            // scene stops it.
            if (iodState == SCENE_UNKNOWN || iodState == SCENE_INDOOR) {
                requestNetworkLocation(currentTime);
            } else {
                stopNetworkLocation();
            }
            // Satellite data makes the measurement fallback unnecessary, since onLocation only
            // uses measurements while satellite data is stale.
            if (measurementListening) {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeMeasurementListener(measurementListener);
                measurementListening = false;
            }
        }
    };
    /**
     * Written by both listeners and by onLocation, and read by onLocation when the data is fresh.
     */
    public int iodState = FLAG_NONE;
    public int iodConfidence = FLAG_NONE;
    public boolean satelliteListening = false;

    public boolean measurementListening = false;
    public long lastMeasurementTime;
    /**
     * Reference position for measurement estimates; they are skipped while this is null.
     */
    public AmapLocation lastLocation;
    public final GnssMeasurementListener measurementListener = new GnssMeasurementListener() {
        @Override
        public final void onStatusChanged(int status) {
        }

        @Override
        public final void onMeasurements(List<AmapGnssMeasurement> measurements, AmapGnssClock clock) {
            if (measurements == null) {
                return;
            }
            long currentTime = ServiceLocator.cipher.now();
            // Same throttle as the satellite listener, plus no estimate without a reference
            // position.
            if (currentTime - lastMeasurementTime < interval - 200 || lastLocation == null) {
                return;
            }
            int[] iodResult = new int[]{-1, -1};
            ((LocationCore) ServiceLocator.network).fillIod(measurements, clock, currentTime,
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    lastLocation.getAltitude(),
                    iodResult);
            setIodState(currentTime, iodResult[0], iodResult[1], false);
            lastMeasurementTime = currentTime;
            if (iodState == SCENE_UNKNOWN || iodState == SCENE_INDOOR) {
                requestNetworkLocation(currentTime);
            } else {
                stopNetworkLocation();
            }
        }
    };

    /**
     * Set in onSetup; while it is null, listener and network registrations are skipped.
     */
    public TaskHandle callback;

    public IodDiscern(int interval, String bizTag, boolean gnssEnabled, boolean allowSubType770) {
        this.interval = interval;
        this.gnssEnabled = gnssEnabled;
        this.allowSubType770 = allowSubType770;
        this.bizTag = bizTag;
    }

    @Override
    public final void onSetup(TaskHandle callback) {
        this.callback = callback;

        // Platform type 8 gets an extra path setup step and extra debug logs; other platforms skip
        // both.
        if (DeviceInfo.platformType == 8) {
            File debugAssets = new File(System.getProperty("user.dir") + File.separator + CloudSdkUtils.b());
            cn.hutool.core.lang.b.J(debugAssets.getAbsolutePath(), ".");
        }

        String assetsPath = cn.hutool.core.lang.b.h + "/gnss/model/RF";
        // Native init runs only when this asset copy reports success.
        boolean extractResult = ServiceLocator.cipher.copyAssets("model/RF", assetsPath);

        if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("IodDiscern", "init release model success: " + extractResult);
        }

        // Starts the settings download once; SettingsWriter stores the result under
        // "iod_model_settings", which this method reads back below on a later setup.
        ModelLoader settingsLoader = new SettingsWriter(callback);
        if (!settingsLoader.downloading) {
            settingsLoader.downloading = true;
            settingsLoader.cache.post(new ModelDownloadTask(settingsLoader));
        }

        if (extractResult) {
            // Defaults are replaced only when the stored setting has at least four comma-separated
            // values. A parse error part-way is swallowed, keeping earlier replacements: "1,2,x,4"
            // gives [1.0, 2.0, 27.48, 7.97].
            double[] latLngRange = new double[]{27.69d, 7.93d, 27.48d, 7.97d};
            try {
                String rangeStr = cn.hutool.core.lang.b.s("iod_model_settings", "");
                if (!StringUtils.isEmpty(rangeStr)) {
                    String[] parts = rangeStr.split(",");
                    if (parts.length >= 4) {
                        latLngRange[0] = Double.parseDouble(parts[0]);
                        latLngRange[1] = Double.parseDouble(parts[1]);
                        latLngRange[2] = Double.parseDouble(parts[2]);
                        latLngRange[3] = Double.parseDouble(parts[3]);
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            int result;
            synchronized (LocationCore.LOCK) {
                try {
                    result = NativeCore.initIod(assetsPath, latLngRange);
                } catch (Throwable e) {
                    GatewayUtils.logError("a", e);
                    result = -1;
                }
            }
            // Only a return of 1 counts as success; anything else, including -1 after a thrown
            // error, leaves modelReady false.
            if (result == 1) {
                modelReady = true;
            } else {
                GatewayUtils.logWarn("IodDiscern", "init : " + result);
            }
            if (DeviceInfo.platformType == 8) {
                GatewayUtils.logDebug("IodDiscern", "init iod success: " + result);
            }
        } else {
            GatewayUtils.logWarn("IodDiscern", "assets is: " + extractResult);
        }
    }

    @Override
    public final void onStart() {
        // Returns to the idle state so the next onLocation re-registers only the listeners it
        // needs; zero timestamps make all prior data stale.
        stopNetworkLocation();
        if (satelliteListening) {
            ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeStatusListener(satelliteListener);
            satelliteListening = false;
        }
        if (measurementListening) {
            ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeMeasurementListener(measurementListener);
            measurementListening = false;
        }
        iodState = FLAG_NONE;
        iodConfidence = FLAG_NONE;
        // Zero makes satellite and measurement data count as stale until new callbacks arrive.
        lastSatelliteTime = 0L;
        lastMeasurementTime = 0L;
    }

    @Override
    public final void onStop() {
        // Stopping performs the same reset as starting.
        onStart();
    }

    @Override
    public final void onFix(AmapLocation location) {
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onLocation(AmapLocation location) {
        // Nothing is computed before the model is ready or for a location that fails
        // isLocationCorrect.
        if (!modelReady || !AmapLocation.isLocationCorrect(location)) {
            return;
        }
        lastLocation = location;
        // Passing true stops an active network request when this location is itself a network
        // location.
        onLocationUpdate(location, true);
        long currentTime = ServiceLocator.cipher.now();
        String provider = location.getProvider();

        // GPS fixes are also sent to the native side, with both the fix's UTC time and the current
        // clock.
        if (PROVIDER_GPS.equals(provider)) {
            synchronized (LocationCore.LOCK) {
                try {
                    NativeCore.sendChipGps(
                            location.getLocationUtcTime(),
                            ServiceLocator.cipher.now(),
                            location.getLatitude(),
                            location.getLongitude(),
                            location.getAltitude(),
                            location.getSpeed(),
                            location.getBearing(),
                            location.getAccuracy()
                    );
                } catch (Throwable e) {
                    GatewayUtils.logError("a", e);
                }
            }
        }

        int scene;
        int confidence;

        // Outdoor shortcut: GPS provider, accuracy at most 10 and speed at least 2.8. On Huawei
        // devices a subType 770 fix is excluded only when allowSubType770 is true. Example:
        // accuracy 8, speed 3.0 on another device gives outdoor with confidence 100, persisted,
        // and every listener removed.
        if (PROVIDER_GPS.equals(provider)
                && location.getAccuracy() <= 10.0f
                && location.getSpeed() >= 2.8d
                && (!CoreUtils.isHuawei() || location.getSubType() != 770 || !allowSubType770)) {
            scene = SCENE_OUTDOOR;
            confidence = 100;
            setIodState(currentTime, scene, confidence, true);
            stopNetworkLocation();
            if (satelliteListening) {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeStatusListener(satelliteListener);
                satelliteListening = false;
            }
            if (measurementListening) {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeMeasurementListener(measurementListener);
                measurementListening = false;
            }
        } else {
            // Any other location needs satellite data, so the satellite listener is registered if
            // missing.
            if (!satelliteListening && callback != null) {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).addStatusListener(satelliteListener, callback);
                satelliteListening = true;
            }

            // Fresh means a satellite callback within interval + 3000 ms; with interval 2000, a
            // gap of 5001 ms is stale.
            boolean hasSatelliteData = currentTime - lastSatelliteTime <= interval + 3000;
            // Stale satellite data clears the estimate for GPS fixes or when the measurement
            // fallback is off; otherwise the measurement check below decides.
            if (!hasSatelliteData && (PROVIDER_GPS.equals(provider) || !gnssEnabled)) {
                iodConfidence = FLAG_NONE;
                iodState = FLAG_NONE;
            }

            if (hasSatelliteData) {
                scene = iodState;
                confidence = iodConfidence;
                // requestNetworkLocation returns true only when a network location under 3000 ms
                // old is cached, so lastNetworkLocation is non-null here. Park info on the
                // incoming location wins, then network type "3" with subtype "2" or "4"; other
                // types keep the satellite result.
                if ((scene == SCENE_UNKNOWN || scene == SCENE_INDOOR)
                        && requestNetworkLocation(currentTime)) {
                    String nlpType = lastNetworkLocation.getRetype();
                    String nlpSubType = lastNetworkLocation.getResubtype();
                    if (location.has("parkInfo")) {
                        scene = SCENE_INDOOR_PARK;
                        confidence = 70;
                    } else if ("3".equals(nlpType) && "2".equals(nlpSubType)) {
                        scene = SCENE_POI;
                        confidence = 90;
                    } else {
                        if ("3".equals(nlpType) && "4".equals(nlpSubType)) {
                            scene = SCENE_COMPLEX;
                            confidence = 90;
                        }
                    }
                }
            } else if (PROVIDER_GPS.equals(provider)) {
                // A GPS fix with stale satellite data gets no scene.
                scene = FLAG_NONE;
                confidence = FLAG_NONE;
            } else {
                // Non-GPS location with stale satellite data: fall back to measurements when
                // enabled, with the same freshness window counted from lastMeasurementTime.
                if (gnssEnabled) {
                    if (!measurementListening && callback != null) {
                        ((GnssLocationManager) ServiceLocator.signer.getGnssController()).addMeasurementListener(measurementListener, callback);
                        measurementListening = true;
                    }
                    hasSatelliteData = currentTime - lastMeasurementTime <= interval + 3000;
                    if (!hasSatelliteData) {
                        iodConfidence = FLAG_NONE;
                        iodState = FLAG_NONE;
                    }
                }

                if (hasSatelliteData) {
                    scene = iodState;
                    confidence = iodConfidence;
                } else {
                    if (LocationListenerRegistry.busy && LocationListenerRegistry.gpsStatus != 7) {
                        CopyOnWriteArraySet listenerSet = LocationListenerRegistry.listeners;
                    }
                    if (LocationListenerRegistry.busy && LocationListenerRegistry.gpsStatus != 7) {
                        CopyOnWriteArraySet listenerSet2 = LocationListenerRegistry.listeners;
                    }
                    // With no fresh estimate, outdoor with 103 is chosen when the registry is
                    // busy, its gpsStatus is not 7 and the settings switch is on; otherwise
                    // unknown with 50. Either fallback is persisted.
                    if (LocationListenerRegistry.busy && LocationListenerRegistry.gpsStatus != 7
                            && ConfigHolder.getInstance().settings.isEnabled()) {
                        scene = SCENE_OUTDOOR;
                        confidence = 103;
                    } else {
                        scene = SCENE_UNKNOWN;
                        confidence = 50;
                    }
                    setIodState(currentTime, scene, confidence, true);
                }

                // Here refinement applies to any non-outdoor scene, unlike the satellite branch,
                // which refines only unknown or indoor.
                if (scene != SCENE_OUTDOOR && requestNetworkLocation(currentTime)) {
                    String nlpType = lastNetworkLocation.getRetype();
                    String nlpSubType = lastNetworkLocation.getResubtype();
                    if (location.has("parkInfo")) {
                        scene = SCENE_INDOOR_PARK;
                        confidence = 70;
                    } else if ("3".equals(nlpType) && "2".equals(nlpSubType)) {
                        scene = SCENE_POI;
                        confidence = 90;
                    } else {
                        if ("3".equals(nlpType) && "4".equals(nlpSubType)) {
                            scene = SCENE_COMPLEX;
                            confidence = 90;
                        }
                    }
                }
            }
        }

        // An unknown scene is turned into indoor with confidence 105 and persisted when the
        // registry matches bizTag and settings are enabled.
        if (scene == SCENE_UNKNOWN
                && LocationListenerRegistry.matchesTag(bizTag)
                && ConfigHolder.getInstance().settings.isEnabled()) {
            if (LocationListenerRegistry.busy) {
                int gpsState = LocationListenerRegistry.gpsStatus;
            }
            if (LocationListenerRegistry.busy) {
                int gpsState2 = LocationListenerRegistry.gpsStatus;
            }
            scene = SCENE_INDOOR;
            confidence = 105;
            setIodState(currentTime, scene, confidence, true);
        }

        // Indoor is published in "scence" and "confidence" as -1. setIod uses iodState, not the
        // local scene, so park, POI and complex refinements appear only in those attributes.
        // Example: iodState 0 with 80, network type "3"/"2" gives scence 3, confidence 90, iod 0,
        // iodConfidence 80.
        boolean isNotInvalid = scene != FLAG_NONE;
        location.putOptAttr("scence", scene == SCENE_INDOOR ? FLAG_NONE : scene);
        location.putOptAttr("confidence", scene == SCENE_INDOOR ? FLAG_NONE : confidence);
        location.setIod(isNotInvalid ? iodState : FLAG_NONE);
        location.setIodConfidence(isNotInvalid ? iodConfidence : FLAG_NONE);
        LocationListenerRegistry.updateStatus(iodState, iodConfidence);

        // Non-network locations borrow semantics and parkInfo from a network location under 3000
        // ms old.
        if (!(location instanceof AmapLocationNetwork)
                && lastNetworkLocation != null
                && currentTime - lastNetworkTime <= 3000L) {
            location.setSemantics(lastNetworkLocation.getSemantics());
            byte[] parkInfo = (byte[]) lastNetworkLocation.getOptAttr("parkInfo");
            if (parkInfo != null) {
                location.putOptAttr("parkInfo", parkInfo);
            }
        }

        // Publishes "state,confidence", for example "2,100", only when a scene was decided.
        if (scene != FLAG_NONE) {
            String iodValue = iodState + "," + iodConfidence;
            NetworkLocatorParam.getInstance().put("iod", iodValue);
        }
    }

    /**
     * Caches network locations; when stopNetworkRequest is set, a pending network request is stopped.
     */
    @Override
    public final void onLocationUpdate(AmapLocation location, boolean stopNetworkRequest) {
        // Only network locations are cached; other types are ignored here.
        if (!modelReady) {
            return;
        }
        if (location == null) {
            return;
        }
        if (location instanceof AmapLocationNetwork) {
            lastNetworkLocation = (AmapLocationNetwork) location;
            lastNetworkTime = ServiceLocator.cipher.now();
            if (stopNetworkRequest) {
                stopNetworkLocation();
            }
        }
    }

    /**
     * Sets the IOD state and, if persist is set, feeds it to the native HMM.
     */
    public final void setIodState(long timestamp, int state, int confidence, boolean persist) {
        // The fields always change; the native HMM call happens only with persist, and its errors
        // are logged and swallowed.
        iodState = state;
        iodConfidence = confidence;
        if (persist) {
            synchronized (LocationCore.LOCK) {
                try {
                    NativeCore.inset_iod_2_hmm(timestamp, state, confidence);
                } catch (Throwable e) {
                    GatewayUtils.logError("a", e);
                }
            }
        }
    }

    /**
     * Request a network location if the cache is stale.
     * Returns true if a recent network location is already available.
     */
    public final boolean requestNetworkLocation(long currentTime) {
        // Returns true only for a fresh cached location. Otherwise it may start a repeating 3000
        // ms network request, needing a started GNSS controller, location permission and an
        // enabled registry, yet still returns false, so callers use the result only on a later
        // pass.
        if (currentTime - lastNetworkTime <= 3000L && lastNetworkLocation != null) {
            return true;
        }
        boolean canRequest;
        if (!((GnssLocationManager) ServiceLocator.signer.getGnssController()).isStarted()) {
            EventReporter.report(100832);
            canRequest = false;
        } else if (((ActionManager) ServiceLocator.signer.getActionManager()).hasLocationPermission()
                && LocationListenerRegistry.enabled) {
            canRequest = true;
        } else {
            EventReporter.report(100830);
            canRequest = false;
        }
        if (canRequest && !networkListening && callback != null) {
            networkListener.interval = 3000;
            networkListener.oneShot = false;
            ServiceLocator.locator.request(networkListener, false, callback);
            networkListening = true;
        }
        return false;
    }

    public final void stopNetworkLocation() {
        // Removes the request only if one is registered, so repeated calls are harmless.
        if (networkListening) {
            ServiceLocator.locator.removeRequest(networkListener);
            networkListening = false;
        }
    }
}
