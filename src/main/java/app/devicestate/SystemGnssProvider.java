/*
 * Adapts the platform LocationManager GNSS services (gps and passive fixes, satellite status,
 * NMEA, raw measurements and navigation messages) to the app's gnss4 listener interfaces,
 * converting each platform object into an Amap bean. Each add or request method checks location
 * permission, stores the consumer in a field, then registers one of the inner callback objects
 * built in the constructor. Those callbacks read the stored consumer on every event and drop the
 * event when it is null. The constructor reads cloud settings, builds a Handler on the sensor
 * task's looper, and posts a vendor approximate-location init task; stopAll posts the matching
 * refresh task, and release() tears down and re-registers gps and measurement updates.
 */
package app.devicestate;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementRequest;
import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapGnssNavigation;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.core.ServiceLocator;
import app.gnss4.GnssController;
import app.gnss4.GnssMeasurementListener;
import app.gnss4.GnssNavigationListener;
import app.gnss4.GpsStatusListener;
import app.gnss4.LocationReceiver;
import app.plugin.SignalDispatcher;
import app.registry.LocationListenerRegistry;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import approx.FallbackApproxLocation;
import approx.HuaweiApproxLocation;
import approx.VivoApproxLocation;
import approx.XiaomiApproxLocation;
import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudConfig;
import location.util.ExecutorHelper;
import location.util.MethodCache;
import location.util.PermissionUtil;
import location.util.SystemServices;
import report.EventReporter;
import app.task.TaskHandle;
import app.text.StringUtils;

public final class SystemGnssProvider implements GnssController {
    /**
     * Looper-bound handler used for NMEA, navigation and non-full-tracking measurement
     * registrations and for posting vendor init and refresh tasks; it runs on the sensor task's
     * looper, or on the main looper when that task has none.
     */
    public final Handler handler;

    public final NmeaListener nmeaListener;

    /**
     * Receives passive-provider updates registered by requestLocationUpdates and forwards only gps
     * fixes to passiveListener.
     */
    public final PassiveLocationListener passiveLocationListener = new PassiveLocationListener();

    /**
     * Created once in the constructor and reused for every status registration, so unregistering
     * it removes whatever registration addStatusListener made.
     */
    public final SatelliteStatusCallback satelliteStatusListener;

    /**
     * Consumer set by addNavigationListener; removeNavigationListener does not clear it, so it
     * keeps its last value after unregistering.
     */
    public GnssNavigationListener navigationCallback;

    /**
     * Read from cloud key timeAlign, default 0. A positive value or -1 turns on the tick-time
     * realignment in toAmapLocation; 0 or any other negative value leaves the platform tick time
     * untouched.
     */
    public final long timeAlignMillis;

    public final GnssMeasurementsCallback measurementListener;

    /**
     * Consumer set by requestSingleLocation and fed by gpsLocationListener; release() uses it to
     * re-request gps updates.
     */
    public LocationReceiver gpsListener;

    /**
     * Set when a measurement registration is attempted and cleared by removeMeasurementListener;
     * release() snapshots it to decide whether to re-register measurements.
     */
    public boolean measurementsRegistered;

    /**
     * Receives gps-provider updates registered by requestSingleLocation; removeLocationListener
     * unregisters this single instance whatever receiver it is given.
     */
    public final GpsLocationListener gpsLocationListener = new GpsLocationListener();

    /**
     * Cloud key sysrecscene, default empty. Empty selects the throttled log path in
     * GpsLocationListener; otherwise it is a '#'-delimited list of gps status values, or "#" alone
     * for all of them.
     */
    public final String recScene;

    /**
     * Consumer set by requestLocationUpdates for passive updates.
     */
    public LocationReceiver passiveListener;

    public final NavigationMessageCallback navigationListener;

    /**
     * Consumer set by addMeasurementListener; it survives removeMeasurementListener so release()
     * can hand it back to addMeasurementListener.
     */
    public GnssMeasurementListener measurementCallback;

    public app.gnss4.NmeaListener nmeaCallback;

    /**
     * The initializer's true is always overwritten in the constructor from cloud key locExtras,
     * where only the value 1 enables it.
     */
    public boolean extrasEnabled = true;

    public GpsStatusListener satelliteCallback;


    /**
     * Builds a gps AmapLocation from a platform Location, adding optional attributes (first
     * receive time, satellite count, extras key list) and vendor accuracy overrides. The outer
     * catch of Throwable means a failure partway returns a partly filled object rather than
     * throwing, so callers always get a non-null result.
     */
    public static AmapLocation toAmapLocation(SystemGnssProvider provider, Location paramLocation) {
        boolean bool = false;
        AmapLocation amapLocation = new AmapLocation("gps", 0, -999);
        try {
            amapLocation.setLatitude(paramLocation.getLatitude());
            amapLocation.setLongitude(paramLocation.getLongitude());
            amapLocation.setLocationUtcTime(paramLocation.getTime());
            int i = Build.VERSION.SDK_INT;
            // Platform elapsed-realtime stamp in nanoseconds, possibly replaced just below.
            amapLocation.setLocationTickTime(paramLocation.getElapsedRealtimeNanos());
            long l = ServiceLocator.clock.elapsedRealtimeMillis();
            // The gap between now and the fix is reduced to whole seconds and compared with
            // timeAlignMillis. Example: timeAlignMillis 5, fix at 100,000 ms, now 107,000 ms gives
            // 7 ≥ 5, so the tick becomes 107,000,000,000 ns. With -1 any non-negative gap passes,
            // so the tick is always replaced.
            if ((provider.timeAlignMillis > 0L || provider.timeAlignMillis == -1L) && Math.abs(l - paramLocation.getElapsedRealtimeNanos() / 1000000L) / 1000L >= provider.timeAlignMillis)
                amapLocation.setLocationTickTime(l * 1000000L);
            // Records local receive time in elapsed-realtime milliseconds, independent of whether
            // the tick was realigned.
            amapLocation.putOptAttr("gnss_first_rec_time", l);
            amapLocation.setAltitude(paramLocation.getAltitude());
            amapLocation.setAccuracy(paramLocation.getAccuracy());
            // When the vendor helper reports approximate mode, the platform accuracy is replaced
            // by the helper's stored accuracy.
            if (CoreUtils.isXiaomi() && (!XiaomiApproxLocation.isSupported() ? false : XiaomiApproxLocation.approximate))
                amapLocation.setAccuracy(!XiaomiApproxLocation.isSupported() ? 10000.0F : (float) XiaomiApproxLocation.accuracy);
            // In this vendor's approximate mode the accuracy is parsed from a string in the
            // extras. A missing bundle, a missing entry (parseFloat on null throws) or unparsable
            // text all fall back to 2000 m.
            if (CoreUtils.isVivo() && (!VivoApproxLocation.isSupported() ? false : VivoApproxLocation.approximate)) {
                float f;
                Bundle bundle = paramLocation.getExtras();
                if (bundle != null) {
                    try {
                        f = Float.parseFloat(bundle.getString(""));
                    } catch (Exception exception) {
                        f = 2000.0F;
                    }
                } else {
                    f = 2000.0F;
                }
                amapLocation.setAccuracy(f);
            }
            amapLocation.setBearing(paramLocation.getBearing());
            amapLocation.setSpeed(paramLocation.getSpeed());
            // Bearing, speed and vertical accuracy getters exist only from API 26, so older
            // devices leave the bean's defaults.
            if (i >= 26) {
                amapLocation.setBearingAccuracyDegrees(paramLocation.getBearingAccuracyDegrees());
                amapLocation.setSpeedAccuracyMetersPerSecond(paramLocation.getSpeedAccuracyMetersPerSecond());
                amapLocation.setVerticalAccuracyMeters(paramLocation.getVerticalAccuracyMeters());
            }
            Bundle bundle1 = paramLocation.getExtras();
            if (bundle1 != null)
                try {
                    // The cast to byte wraps counts above 127, for example 130 becomes -126; an
                    // absent key gives 0.
                    amapLocation.putOptAttr("satelliteCount", (byte)bundle1.getInt("satellites", 0));
                    if (CoreUtils.isHuawei() || CoreUtils.isHonor()) {
                        // SourceType bits pick a subtype: exactly 128 gives 768; otherwise bit
                        // value 2 set with bit value 1 clear gives 770. Example: 2 or 6 give 770,
                        // 3 keeps the default, and -1 (absent) has both bits set so it changes
                        // nothing.
                        int j = bundle1.getInt("SourceType", -1);
                        if (j == 128) {
                            amapLocation.setSubType(768);
                        } else if ((j & 0x2) == 2 && (j & 0x1) != 1) {
                            amapLocation.setSubType(770);
                        }
                    }
                    // Each extras key is appended followed by '#', and the joined text is cut to
                    // its first 1000 characters before storing.
                    if (provider.extrasEnabled) {
                        StringBuilder stringBuilder = new StringBuilder();
                        Iterator<String> iterator = bundle1.keySet().iterator();
                        while (iterator.hasNext())
                            stringBuilder.append("").append(iterator.next()).append("#");
                        String str1 = stringBuilder.toString();
                        if (!StringUtils.isEmpty(str1))
                            amapLocation.putOptAttr("extrasKeys", (str1.length() > 1000) ? str1.substring(0, 1000) : str1);
                    }
                } catch (Exception exception) {
                    GatewayUtils.logWarn("sysgnssprd", "", exception);
                }
            // isFromMockProvider is looked up once by reflection and cached in MethodCache; any
            // lookup or invoke failure leaves bool false, so the diagnosis type defaults to 0 (not
            // mock).
            try {
                if (MethodCache.cachedMethod == null)
                    MethodCache.cachedMethod = Location.class.getMethod("isFromMockProvider");
                Method method = MethodCache.cachedMethod;
                if (method != null)
                    bool = ((Boolean)method.invoke(paramLocation)).booleanValue();
            } catch (Exception exception) {}
            amapLocation.setDiagnosisType(bool ? 1 : 0);
        } catch (Throwable throwable) {
            GatewayUtils.logWarn("sysgnssprd", "", throwable);
        }
        return amapLocation;
    }

    // --- GnssController implementation ---

    @Override
    public boolean addMeasurementListener(GnssMeasurementListener listener, TaskHandle handle) {
        // Requires fine location. The consumer is stored before registering so it is in place for
        // the first event. API 24 and lower, or a registration exception, return false. On API 31+
        // with cloud flag gnss_full_tracking, a full-tracking request is registered on an
        // executor; otherwise the handler-based overload is used.
        if (!PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
            GatewayUtils.logWarn("sysgnssprd", "registerGnssMeasurementsCallback: no loc permission");
            return false;
        }
        this.measurementCallback = listener;
        boolean result = false;
        if (Build.VERSION.SDK_INT > 24 && this.measurementListener != null)
            try {
                if (Build.VERSION.SDK_INT >= 31 && BasicCloudConfig.InstanceHolder.instance.getBoolean("gnss_full_tracking", false)) {
                    GnssMeasurementRequest.Builder gnssMeasurementRequestBuilder = new GnssMeasurementRequest.Builder().setFullTracking(true);
                    result = SystemServices.getLocationManager().registerGnssMeasurementsCallback(gnssMeasurementRequestBuilder.build(), ExecutorHelper.getExecutor(), this.measurementListener);
                    this.measurementsRegistered = true;
                    GatewayUtils.logInfo("sysgnssprd", "request rgm full");
                } else {
                    // Marked before the call here, so the flag is true even if registration throws
                    // or returns false; in the full-tracking branch it is set only after the call
                    // returns.
                    this.measurementsRegistered = true;
                    result = SystemServices.getLocationManager().registerGnssMeasurementsCallback(this.measurementListener, this.handler);
                    GatewayUtils.logInfo("sysgnssprd", "request rgm");
                }
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return result;
    }

    /**
     * Reports whether the system gps provider is enabled, not whether this object has active
     * registrations; any exception reads as false.
     */
    @Override
    public boolean isStarted() {
        try {
            return SystemServices.getLocationManager().isProviderEnabled("gps");
        } catch (Exception e) {
            GatewayUtils.ignore(e);
            return false;
        }
    }

    /**
     * Clears the registration flag first and always returns true, even on API 24 and lower or when
     * unregistering throws. The argument is not used.
     */
    @Override
    public boolean removeMeasurementListener(GnssMeasurementListener listener) {
        this.measurementsRegistered = false;
        if (Build.VERSION.SDK_INT > 24 && this.measurementListener != null)
            try {
                SystemServices.getLocationManager().unregisterGnssMeasurementsCallback(this.measurementListener);
                GatewayUtils.logInfo("sysgnssprd", "remove rgm");
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return true;
    }

    /**
     * Requires fine location, stores the consumer, then registers on the shared handler; returns
     * false on API 24 and lower or on exception.
     */
    @Override
    public boolean addNavigationListener(GnssNavigationListener listener, TaskHandle handle) {
        if (!PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
            GatewayUtils.logWarn("sysgnssprd", "registerGnssNavigationMessageCallback: no loc permission");
            return false;
        }
        this.navigationCallback = listener;
        if (Build.VERSION.SDK_INT > 24 && this.navigationListener != null)
            try {
                return SystemServices.getLocationManager().registerGnssNavigationMessageCallback(this.navigationListener, this.handler);
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return false;
    }

    /**
     * Unregisters the passive listener regardless of the argument and reports the stop; the "2"
     * payload pairs with the "1" sent by requestLocationUpdates.
     */
    @Override
    public boolean removeLocationUpdates(LocationReceiver listener) {
        try {
            SystemServices.getLocationManager().removeUpdates(this.passiveLocationListener);
            EventReporter.report(110144, "2".getBytes());
            return true;
        } catch (Exception exception) {
            GatewayUtils.logWarn("sysgnssprd", "", exception);
            return false;
        }
    }

    /**
     * Unregisters gpsListener's updates, then reports the receiver's interval and distance. A null
     * argument makes the report line throw after removal already happened, so the method returns
     * false with updates removed.
     */
    @Override
    public boolean removeLocationListener(LocationReceiver listener) {
        try {
            SystemServices.getLocationManager().removeUpdates(this.gpsLocationListener);
            EventReporter.report(110143, ("system gps remove:" + listener.intervalMs + "," + listener.minDistance).getBytes());
            return true;
        } catch (Exception exception) {
            GatewayUtils.logWarn("sysgnssprd", "system gps remove error", exception);
            return false;
        }
    }

    /**
     * Requires fine location. Unlike the other registrations, each call builds a fresh Handler on
     * the sensor looper (main looper if none) rather than reusing the shared handler.
     */
    @Override
    public boolean addStatusListener(GpsStatusListener listener, TaskHandle handle) {
        if (!PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
            GatewayUtils.logWarn("sysgnssprd", "registerSatelliteStatusCallback: no loc permission");
            return false;
        }
        this.satelliteCallback = listener;
        try {
            if (this.satelliteStatusListener != null) {
                Looper looper = ExecutorHelper.getLooper(ServiceLocator.sensor);
                return SystemServices.getLocationManager().registerGnssStatusCallback(this.satelliteStatusListener, new Handler((looper == null) ? Looper.getMainLooper() : looper));
            }
        } catch (Exception exception) {
            GatewayUtils.logWarn("sysgnssprd", "", exception);
        }
        return false;
    }

    /**
     * Cycles gps and measurement registrations: both are removed, then gps updates are requested
     * again for the stored receiver, and measurements are re-added only if they were registered
     * before.
     */
    @Override
    public void release() {
        removeLocationListener(this.gpsListener);
        // Snapshot taken before removeMeasurementListener clears the flag; reading the field
        // afterwards would always be false and measurements would never be re-added.
        boolean wasRegistered = this.measurementsRegistered;
        removeMeasurementListener(this.measurementCallback);
        if (this.gpsListener != null)
            requestSingleLocation(this.gpsListener, ServiceLocator.sensor);
        if (wasRegistered && this.measurementCallback != null)
            addMeasurementListener(this.measurementCallback, ServiceLocator.sensor);
    }

    /**
     * Accepts fine or coarse permission. Listens to the passive provider so fixes requested by
     * other apps arrive without starting GNSS; the listener itself keeps only gps fixes.
     */
    @Override
    public boolean requestLocationUpdates(LocationReceiver listener, TaskHandle handle) {
        if (!PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION") && !PermissionUtil.checkPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            GatewayUtils.logWarn("sysgnssprd", "requestPassiveUpdates: no loc permission");
            return false;
        }
        this.passiveListener = listener;
        try {
            Looper looper = ExecutorHelper.getLooper(handle);
            SystemServices.getLocationManager().requestLocationUpdates("passive", listener.intervalMs, (float)listener.minDistance, this.passiveLocationListener, (looper == null) ? Looper.getMainLooper() : looper);
            EventReporter.report(110144, "1".getBytes());
            return true;
        } catch (Exception exception) {
            GatewayUtils.logWarn("sysgnssprd", "", exception);
            return false;
        }
    }

    /**
     * Always returns true; API 24 and lower skip unregistering, and failures are only logged.
     */
    @Override
    public boolean removeNavigationListener(GnssNavigationListener listener) {
        if (Build.VERSION.SDK_INT > 24 && this.navigationListener != null)
            try {
                SystemServices.getLocationManager().unregisterGnssNavigationMessageCallback(this.navigationListener);
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return true;
    }

    /**
     * Requires fine location; the inner NmeaListener forwards each sentence to the stored
     * consumer, with its arguments reordered.
     */
    @Override
    public boolean addNmeaListener2(app.gnss4.NmeaListener listener, TaskHandle handle) {
        if (!PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
            GatewayUtils.logWarn("sysgnssprd", "addNmeaListener: no loc permission");
            return false;
        }
        this.nmeaCallback = listener;
        if (this.nmeaListener != null)
            try {
                return SystemServices.getLocationManager().addNmeaListener(this.nmeaListener, this.handler);
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return false;
    }

    /**
     * Posts at most one vendor refresh task, chosen with the same vendor order as the
     * constructor's init task, so vendor approximate-location state is re-read on the handler
     * thread. It does not unregister anything.
     */
    @Override
    public void stopAll() {
        Runnable runnable = null;
        if (CoreUtils.isXiaomi() && XiaomiApproxLocation.isSupported()) {
            runnable = new XiaomiApproxRefreshTask();
        } else if (CoreUtils.isVivo() && VivoApproxLocation.isSupported()) {
            runnable = new VivoApproxRefreshTask();
        } else if (CoreUtils.isHuawei() && HuaweiApproxLocation.isSupported()) {
            runnable = new HuaweiApproxRefreshTask();
        } else if (FallbackApproxLocation.isSupported() && FallbackApproxLocation.needsCheck()) {
            runnable = new FallbackApproxRefreshTask();
        }
        if (runnable != null)
            this.handler.post(runnable);
    }

    @Override
    public boolean removeStatusListener(GpsStatusListener listener) {
        if (this.satelliteStatusListener != null)
            try {
                SystemServices.getLocationManager().unregisterGnssStatusCallback(this.satelliteStatusListener);
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return true;
    }

    /**
     * Accepts fine or coarse permission. Registers continuous gps-provider updates at the
     * receiver's interval and minimum distance on the task's looper, falling back to the main
     * looper; the registration persists until removeLocationListener.
     */
    @Override
    public boolean requestSingleLocation(LocationReceiver listener, TaskHandle handle) {
        if (!PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION") && !PermissionUtil.checkPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            GatewayUtils.logWarn("sysgnssprd", "requestGnssUpdates: no loc permission");
            return false;
        }
        this.gpsListener = listener;
        try {
            Looper looper = ExecutorHelper.getLooper(handle);
            SystemServices.getLocationManager().requestLocationUpdates("gps", listener.intervalMs, (float)listener.minDistance, this.gpsLocationListener, (looper == null) ? Looper.getMainLooper() : looper);
            EventReporter.report(110143, ("system gps request:" + listener.intervalMs + "," + listener.minDistance).getBytes());
            return true;
        } catch (Exception exception) {
            GatewayUtils.logWarn("sysgnssprd", "system gps request error", exception);
            return false;
        }
    }

    @Override
    public boolean removeNmeaListener2(app.gnss4.NmeaListener listener) {
        if (this.nmeaListener != null)
            try {
                SystemServices.getLocationManager().removeNmeaListener(this.nmeaListener);
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        return true;
    }

    // --- Inner classes ---

    public final class PassiveLocationListener implements LocationListener {

        /**
         * Forwards only fixes whose provider is gps, converted with toAmapLocation; provider and
         * status events pass straight through to passiveListener.
         */
        @Override
        public void onLocationChanged(Location location) {
            if (location != null && "gps".equals(location.getProvider()) && SystemGnssProvider.this.passiveListener != null) {
                AmapLocation amapLocation = toAmapLocation(SystemGnssProvider.this, location);
                SystemGnssProvider.this.passiveListener.handleLocation(amapLocation);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (SystemGnssProvider.this.passiveListener != null)
                SystemGnssProvider.this.passiveListener.onProviderDisabled(provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (SystemGnssProvider.this.passiveListener != null)
                SystemGnssProvider.this.passiveListener.onProviderEnabled(provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // The receiver's method takes status first and provider second, so the arguments are
            // swapped here.
            if (SystemGnssProvider.this.passiveListener != null)
                SystemGnssProvider.this.passiveListener.onStatusChange(status, provider);
        }
    }

    /**
     * Converts each GnssStatus snapshot into AmapSatellite beans plus two summaries, the
     * used-in-fix count and the mean C/N0, and hands them to satelliteCallback.
     */
    public final class SatelliteStatusCallback extends GnssStatus.Callback {

        @Override
        public void onSatelliteStatusChanged(GnssStatus gnssStatus) {
            try {
                if (gnssStatus != null) {
                    int satelliteCount = gnssStatus.getSatelliteCount();
                    // An empty snapshot is dropped without notifying the consumer, so it never
                    // receives a zero-satellite list.
                    if (satelliteCount == 0)
                        return;
                    ArrayList<AmapSatellite> satellites = new ArrayList<AmapSatellite>();
                    float avgCn0 = 0.0F;
                    int usedCount = 0;
                    int cn0Count = 0;
                    for (int i = 0; i < satelliteCount; i++) {
                        boolean hasCarrierFreq;
                        float carrierFreq;
                        // Carrier frequency accessors exist only from API 26; older devices report
                        // no frequency and 0 Hz.
                        if (Build.VERSION.SDK_INT >= 26) {
                            hasCarrierFreq = gnssStatus.hasCarrierFrequencyHz(i);
                            carrierFreq = gnssStatus.getCarrierFrequencyHz(i);
                        } else {
                            hasCarrierFreq = false;
                            carrierFreq = 0.0F;
                        }
                        satellites.add(new AmapSatellite(gnssStatus.getConstellationType(i), gnssStatus.getSvid(i), gnssStatus.getCn0DbHz(i), gnssStatus.usedInFix(i), gnssStatus.getElevationDegrees(i), gnssStatus.getAzimuthDegrees(i), gnssStatus.hasEphemerisData(i), gnssStatus.hasAlmanacData(i), hasCarrierFreq, carrierFreq));
                        if (gnssStatus.usedInFix(i))
                            usedCount++;
                        // Only positive C/N0 values enter the average. Example: readings 30, 40
                        // and 0 give cn0Count 2 and avgCn0 35; if none are positive the average
                        // stays 0, avoiding a division by zero.
                        if (gnssStatus.getCn0DbHz(i) > 0.0F) {
                            cn0Count++;
                            avgCn0 += gnssStatus.getCn0DbHz(i);
                        }
                    }
                    if (cn0Count != 0)
                        avgCn0 /= cn0Count;
                    // The signal is dispatched only when a consumer received the snapshot.
                    if (SystemGnssProvider.this.satelliteCallback != null) {
                        SystemGnssProvider.this.satelliteCallback.onSatellites(usedCount, avgCn0, satellites);
                        SignalDispatcher.dispatchSignal(new Object[0], 16L);
                    }
                }
            } catch (Exception exception) {
                GatewayUtils.logWarn("sysgnssprd", "", exception);
            }
        }

        @Override
        public void onStarted() {
            if (SystemGnssProvider.this.satelliteCallback != null)
                SystemGnssProvider.this.satelliteCallback.onStarted();
        }

        @Override
        public void onStopped() {
            if (SystemGnssProvider.this.satelliteCallback != null)
                SystemGnssProvider.this.satelliteCallback.onStopped();
        }

        @Override
        public void onFirstFix(int ttffMillis) {
            // Time to first fix in milliseconds is delivered through the consumer's
            // onStatusChanged.
            if (SystemGnssProvider.this.satelliteCallback != null)
                SystemGnssProvider.this.satelliteCallback.onStatusChanged(ttffMillis);
        }
    }

    public final class NmeaListener implements OnNmeaMessageListener {

        @Override
        public void onNmeaMessage(String nmea, long timestamp) {
            if (SystemGnssProvider.this.nmeaCallback != null)
                SystemGnssProvider.this.nmeaCallback.onNmeaMessage(timestamp, nmea);
        }
    }

    public final class NavigationMessageCallback extends GnssNavigationMessage.Callback {

        @Override
        public void onGnssNavigationMessageReceived(GnssNavigationMessage gnssNavigationMessage) {
            // Copies the message fields into a new bean; if a getter throws, the fields read so
            // far are kept and the partial bean is still delivered.
            if (gnssNavigationMessage != null && SystemGnssProvider.this.navigationCallback != null) {
                AmapGnssNavigation amapGnssNavigation = new AmapGnssNavigation();
                try {
                    amapGnssNavigation.data = gnssNavigationMessage.getData();
                    amapGnssNavigation.messageId = gnssNavigationMessage.getMessageId();
                    amapGnssNavigation.status = gnssNavigationMessage.getStatus();
                    amapGnssNavigation.submessageId = gnssNavigationMessage.getSubmessageId();
                    amapGnssNavigation.svid = gnssNavigationMessage.getSvid();
                    amapGnssNavigation.type = gnssNavigationMessage.getType();
                } catch (Throwable throwable) {
                    GatewayUtils.logWarn("sysgnssprd", "", throwable);
                }
                SystemGnssProvider.this.navigationCallback.onNavigationMessage(amapGnssNavigation);
            }
        }

        @Override
        public void onStatusChanged(int status) {
            if (SystemGnssProvider.this.navigationCallback != null)
                SystemGnssProvider.this.navigationCallback.onStatusChanged(status);
        }
    }

    public final class GnssMeasurementsCallback extends GnssMeasurementsEvent.Callback {

        /**
         * Builds one AmapGnssMeasurement per platform measurement plus one AmapGnssClock and
         * delivers both together. Optional values are copied only when their has-check passes and
         * the value is not a sentinel (NaN or MIN_VALUE), with setFlag marking each copied field;
         * if conversion throws, measurements already converted are still delivered.
         */
        @Override
        public void onGnssMeasurementsReceived(GnssMeasurementsEvent gnssMeasurementsEvent) {
            if (gnssMeasurementsEvent != null && SystemGnssProvider.this.measurementCallback != null) {
                Collection<GnssMeasurement> measurementCollection = gnssMeasurementsEvent.getMeasurements();
                ArrayList<AmapGnssMeasurement> amapGnssMeasurements = new ArrayList<AmapGnssMeasurement>();
                if (measurementCollection != null)
                    try {
                        for (GnssMeasurement gnssMeasurement : measurementCollection) {
                            AmapGnssMeasurement amapGnssMeasurement = new AmapGnssMeasurement();
                            amapGnssMeasurement.describeContents = gnssMeasurement.describeContents();
                            // Values exactly equal to Double.MIN_VALUE are skipped, leaving the
                            // bean field at its default.
                            if (gnssMeasurement.getAccumulatedDeltaRangeMeters() != Double.MIN_VALUE)
                                amapGnssMeasurement.accumulatedDeltaRangeMeters = gnssMeasurement.getAccumulatedDeltaRangeMeters();
                            amapGnssMeasurement.accumulatedDeltaRangeState = gnssMeasurement.getAccumulatedDeltaRangeState();
                            if (gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters() != Double.MIN_VALUE)
                                amapGnssMeasurement.accumulatedDeltaRangeUncertaintyMeters = gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters();
                            // Automatic gain control level is available only from API 26.
                            if (Build.VERSION.SDK_INT >= 26 && gnssMeasurement.hasAutomaticGainControlLevelDb() && !Double.isNaN(gnssMeasurement.getAutomaticGainControlLevelDb())) {
                                amapGnssMeasurement.setFlag(8192);
                                amapGnssMeasurement.automaticGainControlLevelDb = gnssMeasurement.getAutomaticGainControlLevelDb();
                            }
                            if (gnssMeasurement.hasCarrierFrequencyHz() && !Float.isNaN(gnssMeasurement.getCarrierFrequencyHz())) {
                                amapGnssMeasurement.setFlag(512);
                                amapGnssMeasurement.carrierFrequencyHz = gnssMeasurement.getCarrierFrequencyHz();
                            }
                            if (gnssMeasurement.hasCarrierCycles() && gnssMeasurement.getCarrierCycles() != Long.MIN_VALUE) {
                                amapGnssMeasurement.setFlag(1024);
                                amapGnssMeasurement.carrierCycles = gnssMeasurement.getCarrierCycles();
                            }
                            if (gnssMeasurement.hasCarrierPhase() && !Double.isNaN(gnssMeasurement.getCarrierPhase())) {
                                amapGnssMeasurement.setFlag(2048);
                                amapGnssMeasurement.carrierPhase = gnssMeasurement.getCarrierPhase();
                            }
                            if (gnssMeasurement.hasCarrierPhaseUncertainty() && !Double.isNaN(gnssMeasurement.getCarrierPhaseUncertainty())) {
                                amapGnssMeasurement.setFlag(4096);
                                amapGnssMeasurement.carrierPhaseUncertainty = gnssMeasurement.getCarrierPhaseUncertainty();
                            }
                            if (gnssMeasurement.getCn0DbHz() != Double.MIN_VALUE)
                                amapGnssMeasurement.cn0DbHz = gnssMeasurement.getCn0DbHz();
                            // Code type exists from API 29; the text UNKNOWN is stored as "0" and
                            // other codes are copied as they are.
                            if (Build.VERSION.SDK_INT >= 29 && gnssMeasurement.hasCodeType()) {
                                amapGnssMeasurement.setFlag(16384);
                                amapGnssMeasurement.codeType = "UNKNOWN".equals(gnssMeasurement.getCodeType()) ? "0" : gnssMeasurement.getCodeType();
                            }
                            amapGnssMeasurement.constellationType = gnssMeasurement.getConstellationType();
                            amapGnssMeasurement.multipathIndicator = gnssMeasurement.getMultipathIndicator();
                            if (gnssMeasurement.getPseudorangeRateMetersPerSecond() != Double.MIN_VALUE)
                                amapGnssMeasurement.pseudorangeRateMetersPerSecond = gnssMeasurement.getPseudorangeRateMetersPerSecond();
                            if (gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond() != Double.MIN_VALUE)
                                amapGnssMeasurement.pseudorangeRateUncertaintyMetersPerSecond = gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond();
                            amapGnssMeasurement.receivedSvTimeNanos = gnssMeasurement.getReceivedSvTimeNanos();
                            amapGnssMeasurement.receivedSvTimeUncertaintyNanos = gnssMeasurement.getReceivedSvTimeUncertaintyNanos();
                            if (gnssMeasurement.hasSnrInDb() && !Double.isNaN(gnssMeasurement.getSnrInDb())) {
                                amapGnssMeasurement.setFlag(1);
                                amapGnssMeasurement.snrInDb = gnssMeasurement.getSnrInDb();
                            }
                            amapGnssMeasurement.state = gnssMeasurement.getState();
                            amapGnssMeasurement.svid = gnssMeasurement.getSvid();
                            amapGnssMeasurement.timeOffsetNanos = gnssMeasurement.getTimeOffsetNanos();
                            amapGnssMeasurements.add(amapGnssMeasurement);
                        }
                    } catch (Throwable throwable) {
                        GatewayUtils.logWarn("sysgnssprd", "", throwable);
                    }
                // The clock is converted even when the measurement loop failed; a null clock
                // yields an empty bean with no flags set.
                GnssClock gnssClock = gnssMeasurementsEvent.getClock();
                AmapGnssClock amapGnssClock = new AmapGnssClock();
                try {
                    int i = Build.VERSION.SDK_INT;
                    if (gnssClock != null) {
                        amapGnssClock.describeContents = gnssClock.describeContents();
                        if (gnssClock.hasBiasNanos() && !Double.isNaN(gnssClock.getBiasNanos())) {
                            amapGnssClock.setFlag(8);
                            amapGnssClock.biasNanos = gnssClock.getBiasNanos();
                        }
                        if (gnssClock.hasBiasUncertaintyNanos() && !Double.isNaN(gnssClock.getBiasUncertaintyNanos())) {
                            amapGnssClock.setFlag(16);
                            amapGnssClock.biasUncertaintyNanos = gnssClock.getBiasUncertaintyNanos();
                        }
                        if (gnssClock.hasDriftNanosPerSecond() && !Double.isNaN(gnssClock.getDriftNanosPerSecond())) {
                            amapGnssClock.setFlag(32);
                            amapGnssClock.driftNanosPerSecond = gnssClock.getDriftNanosPerSecond();
                        }
                        if (gnssClock.hasDriftUncertaintyNanosPerSecond() && !Double.isNaN(gnssClock.getDriftUncertaintyNanosPerSecond())) {
                            amapGnssClock.setFlag(64);
                            amapGnssClock.driftUncertaintyNanosPerSecond = gnssClock.getDriftUncertaintyNanosPerSecond();
                        }
                        // Elapsed-realtime fields exist only from API 29, hence the SDK checks.
                        if (i >= 29 && gnssClock.hasElapsedRealtimeUncertaintyNanos() && !Double.isNaN(gnssClock.getElapsedRealtimeUncertaintyNanos())) {
                            amapGnssClock.setFlag(256);
                            amapGnssClock.elapsedRealtimeUncertaintyNanos = gnssClock.getElapsedRealtimeUncertaintyNanos();
                        }
                        if (i >= 29 && gnssClock.hasElapsedRealtimeNanos()) {
                            amapGnssClock.setFlag(128);
                            amapGnssClock.elapsedRealtimeNanos = gnssClock.getElapsedRealtimeNanos();
                        }
                        if (gnssClock.hasFullBiasNanos() && gnssClock.getFullBiasNanos() != Long.MIN_VALUE) {
                            amapGnssClock.setFlag(4);
                            amapGnssClock.fullBiasNanos = gnssClock.getFullBiasNanos();
                        }
                        amapGnssClock.hardwareClockDiscontinuityCount = gnssClock.getHardwareClockDiscontinuityCount();
                        if (gnssClock.hasLeapSecond() && gnssClock.getLeapSecond() != Integer.MIN_VALUE) {
                            amapGnssClock.setFlag(1);
                            amapGnssClock.leapSecond = gnssClock.getLeapSecond();
                        }
                        amapGnssClock.timeNanos = gnssClock.getTimeNanos();
                        if (gnssClock.hasTimeUncertaintyNanos() && !Double.isNaN(gnssClock.getTimeUncertaintyNanos())) {
                            amapGnssClock.setFlag(2);
                            amapGnssClock.timeUncertaintyNanos = gnssClock.getTimeUncertaintyNanos();
                        }
                    }
                } catch (Throwable throwable) {
                    GatewayUtils.logWarn("sysgnssprd", "", throwable);
                }
                // Delivered even when the list is empty or partly filled, followed by signal 8.
                SystemGnssProvider.this.measurementCallback.onMeasurements(amapGnssMeasurements, amapGnssClock);
                SignalDispatcher.dispatchSignal(new Object[0], 8L);
            }
        }

        @Override
        public void onStatusChanged(int status) {
            if (SystemGnssProvider.this.measurementCallback != null)
                SystemGnssProvider.this.measurementCallback.onStatusChanged(status);
        }
    }

    /**
     * Handles gps-provider fixes: reports counters, converts and forwards to gpsListener with
     * signal 1, then either emits a '#'-joined record when the record scene matches the current
     * gps status, or, when no scene is set, logs the fix at most once every 10 seconds.
     */
    public final class GpsLocationListener implements LocationListener {
        /**
         * Elapsed-realtime millis of the last throttled log; 0 lets the first fix log once uptime
         * is past 10 s.
         */
        public long lastRecordTime = 0L;

        /**
         * Reused for every record and cleared with setLength(0) before each one.
         */
        public final StringBuilder recordBuilder = new StringBuilder();

        @Override
        public void onLocationChanged(Location location) {
            AmapLocation amapLocation;
            if (location != null && "gps".equals(location.getProvider())) {
                EventReporter.report(LocationListenerRegistry.started ? 102211 : 102206);
                // An extra counter is reported only when the registry's gps status equals 5.
                boolean isActive = (LocationListenerRegistry.gpsStatus == 5);
                if (isActive)
                    EventReporter.report(LocationListenerRegistry.started ? 102311 : 102306);
                // Remains null when no consumer is set, which also drops the type, subtype and
                // satellite fields from the record.
                amapLocation = null;
                if (SystemGnssProvider.this.gpsListener != null) {
                    amapLocation = toAmapLocation(SystemGnssProvider.this, location);
                    SystemGnssProvider.this.gpsListener.handleLocation(amapLocation);
                    SignalDispatcher.dispatchSignal(new Object[] { amapLocation }, 1L);
                }
                if (!StringUtils.isEmpty(SystemGnssProvider.this.recScene)) {
                    // Scene "#" matches every status; otherwise the status must appear between '#'
                    // marks. Example: scene "#3#5#" matches status 5 through "#5#", but status 1
                    // finds no "#1#" and no record is sent.
                    if (SystemGnssProvider.this.recScene.equals("#") || SystemGnssProvider.this.recScene.contains("#" + LocationListenerRegistry.gpsStatus + "#")) {
                        this.recordBuilder.setLength(0);
                        this.recordBuilder.append(SystemClock.elapsedRealtime()).append("#");
                        this.recordBuilder.append(System.currentTimeMillis()).append("#");
                        this.recordBuilder.append(location.getTime()).append("#");
                        // Coordinates are scaled by one million and truncated to int, for example
                        // longitude 12.5 becomes 12500000.
                        this.recordBuilder.append((int)(location.getLongitude() * 1000000.0D)).append("#");
                        this.recordBuilder.append((int)(location.getLatitude() * 1000000.0D)).append("#");
                        this.recordBuilder.append(location.getAccuracy()).append("#");
                        this.recordBuilder.append(location.getSpeed()).append("#");
                        this.recordBuilder.append(location.getBearing()).append("#");
                        if (amapLocation != null) {
                            this.recordBuilder.append(amapLocation.getType()).append("#");
                            this.recordBuilder.append(amapLocation.getSubType()).append("#");
                            this.recordBuilder.append(amapLocation.getOptAttr("satelliteCount")).append("#");
                        }
                        EventReporter.report(110169, this.recordBuilder.toString().getBytes());
                    }
                } else if (SystemClock.elapsedRealtime() - this.lastRecordTime >= 10000L) {
                    GatewayUtils.logInfo("sysgnssprd", "rec gps:" + location.getLatitude() + "," + location.getLongitude() + "," + location.getTime());
                    this.lastRecordTime = SystemClock.elapsedRealtime();
                }
                EventReporter.report(110122);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (SystemGnssProvider.this.gpsListener != null) {
                SystemGnssProvider.this.gpsListener.onProviderDisabled(provider);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (SystemGnssProvider.this.gpsListener != null) {
                SystemGnssProvider.this.gpsListener.onProviderEnabled(provider);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (SystemGnssProvider.this.gpsListener != null) {
                // Status comes before provider in the receiver's method, so the arguments are
                // swapped.
                SystemGnssProvider.this.gpsListener.onStatusChange(status, provider);
            }
        }
    }

    /**
     * Posted once by the constructor to initialise the vendor helper off the caller's thread.
     */
    public static final class XiaomiApproxInitTask implements Runnable {
        @Override
        public void run() {
            XiaomiApproxLocation.init();
        }
    }

    public static final class VivoApproxInitTask implements Runnable {
        @Override
        public void run() {
            VivoApproxLocation.init();
        }
    }

    /**
     * Stores whether the vendor approximate-location permission is granted, only when the helper
     * reports support.
     */
    public static final class HuaweiApproxInitTask implements Runnable {
        @Override
        public void run() {
            if (HuaweiApproxLocation.isSupported())
                HuaweiApproxLocation.permissionGranted = PermissionUtil.checkPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }

    /**
     * Re-checks the same vendor approximate-location permission for the fallback helper, only when
     * the helper still needs a check.
     */
    public static final class FallbackApproxInitTask implements Runnable {
        @Override
        public void run() {
            if (FallbackApproxLocation.needsCheck())
                FallbackApproxLocation.permissionGranted = PermissionUtil.checkPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }

    /**
     * Posted by stopAll; repeats the matching init step so helper state is read again.
     */
    public static final class XiaomiApproxRefreshTask implements Runnable {
        @Override
        public void run() {
            XiaomiApproxLocation.init();
        }
    }

    public static final class VivoApproxRefreshTask implements Runnable {
        @Override
        public void run() {
            VivoApproxLocation.init();
        }
    }

    /**
     * Posted by stopAll; refreshes the stored permission result the same way the init task does.
     */
    public static final class HuaweiApproxRefreshTask implements Runnable {
        @Override
        public void run() {
            if (HuaweiApproxLocation.isSupported())
                HuaweiApproxLocation.permissionGranted = PermissionUtil.checkPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }

    /**
     * Posted by stopAll; refreshes the fallback permission result only while a check is still
     * needed.
     */
    public static final class FallbackApproxRefreshTask implements Runnable {
        @Override
        public void run() {
            if (FallbackApproxLocation.needsCheck())
                FallbackApproxLocation.permissionGranted = PermissionUtil.checkPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }

    // --- Constructor ---

    public SystemGnssProvider() {
        // Inner callbacks are created before anything else so every final callback field is
        // non-null; the null checks in the register methods therefore always pass for objects made
        // here.
        this.satelliteStatusListener = new SatelliteStatusCallback();
        this.nmeaListener = new NmeaListener();
        this.measurementListener = new GnssMeasurementsCallback();
        this.navigationListener = new NavigationMessageCallback();
        CloudConfig config = BasicCloudConfig.InstanceHolder.instance;
        // Default 0 leaves tick times as the platform reports them.
        this.timeAlignMillis = config.getLong(0L, "timeAlign");
        this.recScene = config.getString("sysrecscene", "");
        // Only 1 enables the extras key list; the default is 1.
        this.extrasEnabled = (config.getInt(1, "locExtras") == 1);
        Looper looper = ExecutorHelper.getLooper(ServiceLocator.sensor);
        this.handler = new Handler((looper == null) ? Looper.getMainLooper() : looper);
        // At most one vendor init task is chosen, checked in a fixed order with the fallback last,
        // and posted to the handler so it runs on the looper thread after construction returns.
        Runnable task = null;
        if (CoreUtils.isXiaomi() && XiaomiApproxLocation.isSupported()) {
            task = new XiaomiApproxInitTask();
        } else if (CoreUtils.isVivo() && VivoApproxLocation.isSupported()) {
            task = new VivoApproxInitTask();
        } else if (CoreUtils.isHuawei() && HuaweiApproxLocation.isSupported()) {
            task = new HuaweiApproxInitTask();
        } else if (FallbackApproxLocation.isSupported() && FallbackApproxLocation.needsCheck()) {
            task = new FallbackApproxInitTask();
        }
        if (task != null) {
            this.handler.post(task);
        }
    }
}
