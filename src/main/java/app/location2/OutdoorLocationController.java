/*
 * Runs outdoor positioning. The constructor builds a scheduler and fills a JSON of device and
 * request extras from static device info and reflective lookups. It then creates a TrackingSession
 * that reports to the inner listener, starts the sensor poller thread if none exists, and
 * schedules InoutConfigTask after one second. requestLocation validates a type bitmask and posts a
 * LocationRequestTask, which changes this object's fields on the scheduler. A valid fix goes to
 * the GNSS-loss listener and, while enabled, to the delegate. Gps, network and indoor fixes also
 * feed best-type ranking, jump detection and the 20 s timeout, while tickTask reports the best
 * rank every 5 s.
 */
package app.location2;

import text.ByteStringUtils;
import app.core.ServiceLocator;
import app.gnss4.LocationReceiver;
import app.iod.GnssLossManager;
import app.iod.JumpDetector;
import app.registry.LocationListenerRegistry;
import app.sensor2.SensorController;
import app.sensor2.SensorPoller;
import app.tracking.TrackingSession;
import app.utils.GatewayUtils;
import app.task.TaskHandle;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import worker.NamedThread;
import reflect.Packet;
import device.info.DeviceInfo;
import report.EventReporter;
import app.text.StringUtils;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.type.location.Location;

import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class OutdoorLocationController {
    public final AlarmScheduler scheduler;

    // 空旗标, 值为 0, 不请求任何定位
    public int locType = 0;
    /**
     * Last interval applied by LocationRequestTask; together with locType and distance it is the
     * baseline each new request is compared against.
     */
    public long interval;
    public float distance;
    /**
     * Set true in the constructor; it gates rescheduling of timeoutTask after each ranked fix.
     */
    public final boolean active;
    /**
     * Receives forwarded callbacks only while enabled is true, and enabled starts false.
     */
    public final LocationReceiver delegate;
    /**
     * Built in the constructor with locationListener as its sink; LocationRequestTask starts and
     * stops its sources.
     */
    public final TrackingSession provider;

    /**
     * Set by LocationRequestTask, true for a nonzero type and false for type 0; tickTask stops
     * rescheduling itself once it sees false.
     */
    public boolean started = false;
    /**
     * Highest rank seen since the last tick. It is -1 for none, 1 to 5 for network sub-types and
     * gps, and Integer.MAX_VALUE for indoor, which freezes ranking until tickTask resets it.
     */
    public int bestLocType = -1;
    public boolean enabled = false;

    /**
     * Sink for the tracking session. Every callback reaches delegate only while enabled, but the
     * event reports, ranking and jump tracking here run regardless.
     */
    public final LocationListener2 locationListener = new LocationListener2() {
        @Override
        public final void handleLocation(AmapLocation location) {
            // An invalid fix stops here, so no listener, statistic or timeout reset sees it.
            if (!AmapLocation.isLocationCorrect(location)) {
                GatewayUtils.logWarn("locprovider", "outdoor loc is null");
                return;
            }
            // GNSS/惯导丢失管理
            GnssLossManager.Callback listener = GnssLossManager.getInstance().listener;
            if (listener != null) {
                listener.onLocation(location);
            }

            CopyOnWriteArraySet registry = LocationListenerRegistry.listeners;
            if (enabled) {
                delegate.handleLocation(location);
            }

            // Only gps fixes of type 0 count, and only while enabled; a second report is added
            // when the registry's gpsStatus is 5.
            if (location != null && "gps".equals(location.getProvider()) && location.getType() == 0) {
                if (enabled) {
                    EventReporter.report(LocationListenerRegistry.started ? 102214 : 102209);
                    if (LocationListenerRegistry.gpsStatus == 5) {
                        EventReporter.report(LocationListenerRegistry.started ? 102314 : 102309);
                    }
                }
            }

            // Fixes from any other provider skip ranking, jump detection and the timeout reset.
            if ("gps".equals(location.getProvider()) || "network".equals(location.getProvider()) || "indoor".equals(location.getProvider())) {
                // After an indoor fix sets Integer.MAX_VALUE, ranking is skipped until tickTask
                // resets the value to -1.
                if (bestLocType != Integer.MAX_VALUE) {
                    int type = 0;
                    String provider = location.getProvider();
                    if ("indoor".equals(provider)) {
                        type = Integer.MAX_VALUE;
                    } else if ("gps".equals(provider)) {
                        type = 5;
                    } else if (location instanceof AmapLocationNetwork) {
                        // Network sub-types map to ranks: 1 to 4, 2 to 1, 3 to 2 and 4 to 3. Any
                        // other sub-type, or a network fix that is not this class, stays at rank
                        // 0.
                        int locType = ((AmapLocationNetwork) location).getLocType();
                        if (locType == 1) {
                            type = 4;
                        } else if (locType == 2) {
                            type = 1;
                        } else if (locType == 3) {
                            type = 2;
                        } else if (locType == 4) {
                            type = 3;
                        }
                    } else {
                        GatewayUtils.logWarn("locprovider", "unknow provider " + provider);
                    }
                    // Keeps the maximum: a gps fix (5) after a sub-type 1 fix (4) raises the value
                    // to 5, and a later sub-type 2 fix (1) leaves it at 5.
                    if (bestLocType < type) {
                        bestLocType = type;
                    }
                }

                // Double-checked creation under JumpDetector.lock, so concurrent callbacks share a
                // single detector.
                if (JumpDetector.instance == null) {
                    synchronized (JumpDetector.lock) {
                        if (JumpDetector.instance == null) {
                            JumpDetector.instance = new JumpDetector();
                        }
                    }
                }
                JumpDetector jumpDetector = JumpDetector.instance;
                // Holding the detector's lock serialises updates to lastLocation and
                // previousLocation across callbacks.
                synchronized (jumpDetector) {
                    try {
                        // Each fix is stamped with its own UTC time as jumpTime before it is
                        // compared.
                        location.putOptAttr("jumpTime", location.getLocationUtcTime());
                        Location lastHistoryItem = jumpDetector.lastLocation;
                        if (lastHistoryItem != null) {
                            // The comparison base is the pending suspect point when one exists,
                            // otherwise the last accepted fix.
                            Location cacheLocation = jumpDetector.previousLocation;
                            if (cacheLocation == null) {
                                cacheLocation = lastHistoryItem;
                            }
                            // Coordinates are truncated to 1e-7 degree, so 39.12345678 becomes
                            // 391234567. Fixes equal at that precision only refresh the base's
                            // jumpTime and leave the detector state unchanged.
                            int lastLatE7 = (int) (cacheLocation.getLatitude() * 1E7);
                            int lastLonE7 = (int) (cacheLocation.getLongitude() * 1E7);
                            int latE7 = (int) (location.getLatitude() * 1E7);
                            int lonE7 = (int) (location.getLongitude() * 1E7);
                            if (lastLatE7 == latE7 && lastLonE7 == lonE7) {
                                cacheLocation.putOptAttr("jumpTime", location.getLocationUtcTime());
                            } else {
                                jumpCheck:
                                {
                                    // A pending suspect means the previous fix looked like a jump,
                                    // and the new fix decides whether it was a sharp turn.
                                    if (jumpDetector.previousLocation != null) {
                                        // For a sharp turn through last, suspect and new fix, one
                                        // event is reported by the suspect's provider type, with
                                        // type 0 or an unlisted type reporting nothing. The jump
                                        // is recorded, the new fix is accepted and the suspect is
                                        // cleared.
                                        if (JumpDetector.isSharpTurn(jumpDetector.lastLocation, jumpDetector.previousLocation, location)) {
                                            int eventCode = 0;
                                            switch (JumpDetector.getProviderType(jumpDetector.previousLocation)) {
                                                case 0:
                                                    break;
                                                case 1:
                                                    eventCode = 100200;
                                                    break;
                                                case 2:
                                                    eventCode = 100201;
                                                    break;
                                                case 3:
                                                    eventCode = 100202;
                                                    break;
                                                case 4:
                                                    eventCode = 100203;
                                                    break;
                                                case 5:
                                                    eventCode = 100204;
                                                    break;
                                                case 6:
                                                    eventCode = 100205;
                                                    break;
                                            }
                                            if (eventCode != 0) {
                                                EventReporter.report(eventCode);
                                            }
                                            jumpDetector.recordJump(jumpDetector.previousLocation, location);
                                            jumpDetector.lastLocation = location;
                                            jumpDetector.previousLocation = null;
                                            break jumpCheck;
                                        } else {
                                            // Without a sharp turn the suspect becomes the
                                            // accepted fix, and the new fix is then tested against
                                            // it below.
                                            jumpDetector.lastLocation = jumpDetector.previousLocation;
                                            jumpDetector.previousLocation = null;
                                        }
                                    }
                                    // A jump from the accepted fix makes the new fix the suspect
                                    // and leaves lastLocation unchanged; otherwise the new fix
                                    // becomes the accepted one.
                                    if (JumpDetector.isJump(jumpDetector.lastLocation, location)) {
                                        jumpDetector.previousLocation = location;
                                        jumpDetector.recordJump(jumpDetector.lastLocation, location);
                                    } else {
                                        jumpDetector.lastLocation = location;
                                    }
                                }
                            }
                        } else {
                            // The first fix the detector sees simply becomes its baseline.
                            jumpDetector.lastLocation = location;
                        }
                    } catch (Exception e) {
                    }
                }

                // Each ranked fix pushes the timeout 20000 ms further; removing it first keeps
                // only one timeout pending.
                if (active) {
                    scheduler.remove(timeoutTask);
                    scheduler.postDelayed(timeoutTask, 20000L);
                }
            }
        }

        @Override
        public final void onProviderEnabled(String provider) {
            if (enabled) {
                delegate.onProviderEnabled(provider);
            }
            // The enable event is reported as a message whether or not forwarding is enabled.
            EventReporter.reportMessage(110145, ("provider enable:" + provider).getBytes());
        }

        @Override
        public final void onProviderDisabled(String provider) {
            if (enabled) {
                delegate.onProviderDisabled(provider);
            }
            // Like onProviderEnabled, the disable event is reported regardless of enabled.
            EventReporter.reportMessage(110146, ("provider disable:" + provider).getBytes());
        }

        @Override
        public final void onStatusChange(int status, String msg) {
            if (enabled) {
                delegate.onStatusChange(status, msg);
            }
        }

        @Override
        public void onLocationReceived(AmapLocation location) {
            if (enabled) {
                delegate.onLocationReceived(location);
            }
        }

        @Override
        public void onLocation(AmapLocation amapLocation) {
        }
    };

    /**
     * Posted only from handleLocation, so it fires 20 s after the last ranked fix if no newer one
     * arrived. It sends status 0 with "loc-timeout" through locationListener, which forwards it to
     * delegate only while enabled.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            try {
                locationListener.onStatusChange(0, "loc-timeout");
            } catch (Throwable th) {
            }
        }
    };

    // 延迟统计TASK
    public final Runnable tickTask = new Runnable() {
        @Override
        public final void run() {
            // Returning without reposting ends the loop, and LocationRequestTask posts it again
            // when a nonzero type is requested.
            if (!started) {
                return;
            }
            // Each rank from -1 to 5 maps to one event code, Integer.MAX_VALUE has its own code,
            // and any other value reports nothing.
            if (bestLocType != Integer.MAX_VALUE) {
                switch (bestLocType) {
                    case -1:
                        EventReporter.report(100109);
                        break;
                    case 0:
                        EventReporter.report(100112);
                        break;
                    case 1:
                        EventReporter.report(100106);
                        break;
                    case 2:
                        EventReporter.report(100107);
                        break;
                    case 3:
                        EventReporter.report(100108);
                        break;
                    case 5:
                        EventReporter.report(100104);
                        break;
                    case 4:
                        EventReporter.report(100105);
                        break;
                }
            } else {
                EventReporter.report(100111);
            }

            // An extra event is reported when the GNSS controller is running but no gps fix
            // reached rank 5 in this window.
            if (ServiceLocator.signer.getGnssController().isStarted() && bestLocType != 5) {
                EventReporter.report(100214);
            }

            // The reset makes each 5000 ms window report only its own best fix.
            bestLocType = -1;
            scheduler.postDelayed(this, 5000L);
        }
    };


    /**
     * The field initializers have already built locationListener and both tasks when this body
     * runs, so the session can take the listener. The scheduler is created first because the
     * config task is posted on it at the end.
     */
    public OutdoorLocationController(LocationReceiver callback, TaskHandle callback2) {
        scheduler = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, callback2, null);

        active = true;

        delegate = callback;

        // Identifiers are looked up reflectively only when empty; a failed or null lookup stores
        // an empty string.
        if (StringUtils.isEmpty(DeviceInfo.getAdiu())) {
            Object o = null;
            try {
                o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getAdiu");
            } catch (Exception e) {
            }
            DeviceInfo.setAdiu(o == null ? "" : String.valueOf(o));
        }

        if (StringUtils.isEmpty(DeviceInfo.getTid())) {
            Object o = null;
            try {
                o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getTaobaoID");
            } catch (Exception e) {
            }
            DeviceInfo.setTid(o == null ? "" : String.valueOf(o));
        }

        // The object starts empty, so every has and isEmpty check below succeeds and every default
        // is written.
        JSONObject defaultExtras = new JSONObject();

        try {
            if (StringUtils.isEmpty(defaultExtras.optString("adiu", ""))) {
                defaultExtras.put("adiu", DeviceInfo.getAdiu());
            }

            if (StringUtils.isEmpty(defaultExtras.optString("diu", ""))) {
                defaultExtras.put("diu", DeviceInfo.getUserId());
            }

            if (StringUtils.isEmpty(defaultExtras.optString("tid", ""))) {
                defaultExtras.put("tid", DeviceInfo.getTid());
            }

            if (StringUtils.isEmpty(defaultExtras.optString("channel", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.autonavi.server.aos.serverkey", "getAosChannel");
                } catch (Exception e) {
                }
                // The channel falls back to the literal "amap7a" when the lookup fails or returns
                // null.
                defaultExtras.put("channel", o == null ? "amap7a" : String.valueOf(o));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("dip", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDip");
                } catch (Exception e) {
                }
                // This value and the next five are UTF-8 URL-encoded, and a null lookup becomes an
                // empty string before encoding.
                defaultExtras.put("dip", URLEncoder.encode(o == null ? "" : String.valueOf(o), "UTF-8"));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("div", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDiv");
                } catch (Exception e) {
                }
                defaultExtras.put("div", URLEncoder.encode(o == null ? "" : String.valueOf(o), "UTF-8"));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("dibv", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDibv");
                } catch (Exception e) {
                }
                defaultExtras.put("dibv", URLEncoder.encode(o == null ? "" : String.valueOf(o), "UTF-8"));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("dic", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getDic");
                } catch (Exception e) {
                }
                defaultExtras.put("dic", URLEncoder.encode(o == null ? "" : String.valueOf(o), "UTF-8"));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("diu2", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getMac");
                } catch (Exception e) {
                }
                defaultExtras.put("diu2", URLEncoder.encode(o == null ? "" : String.valueOf(o), "UTF-8"));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("diu3", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getIsn");
                } catch (Exception e) {
                }
                defaultExtras.put("diu3", URLEncoder.encode(o == null ? "" : String.valueOf(o), "UTF-8"));
            }

            if (StringUtils.isEmpty(defaultExtras.optString("cifa", ""))) {
                Object o = null;
                try {
                    o = Packet.invokeStatic("com.amap.bundle.network.request.param.NetworkParam", "getCifa");
                } catch (Exception e) {
                }
                defaultExtras.put("cifa", o == null ? "" : String.valueOf(o));
            }

            if (!defaultExtras.has("die")) {
                defaultExtras.put("die", "Unknown");
            }

            if (!defaultExtras.has("did")) {
                defaultExtras.put("did", "Unknown");
            }

            if (!defaultExtras.has("from")) {
                defaultExtras.put("from", "Unknown");
            }

            // These three keys, and upcolmobile and enablegetreq below, are written
            // unconditionally.
            defaultExtras.put("netloc", "0");
            defaultExtras.put("gpsstatus", "0");
            defaultExtras.put("nbssid", "0");
            if (!defaultExtras.has("reversegeo")) {
                defaultExtras.put("reversegeo", "0");
            }
            if (!defaultExtras.has("wait1stwifi")) {
                defaultExtras.put("wait1stwifi", "0");
            }

            if (!defaultExtras.has("autoup")) {
                defaultExtras.put("autoup", "1");
            }
            if (!defaultExtras.has("fetchoffdatamobile")) {
                defaultExtras.put("fetchoffdatamobile", "1");
            }
            if (!defaultExtras.has("enableofflineloc")) {
                defaultExtras.put("enableofflineloc", "1");
            }
            defaultExtras.put("upcolmobile", 1);
            defaultExtras.put("enablegetreq", 1);
            if (!defaultExtras.has("loc_scene")) {
                defaultExtras.put("loc_scene", "0");
            }

        } catch (Exception e) {

        }
        // If any put or encoding step throws, the remaining keys are skipped and the session
        // receives the partly filled object.
        provider = new TrackingSession(locationListener, defaultExtras, callback2);

        // 启动传感器
        final SensorController instance = SensorController.INSTANCE;
        // Synchronizing on the singleton lets only the first controller create and start the
        // poller thread; later controllers find executor already set.
        synchronized (instance) {
            if (instance.executor == null) {
                NamedThread namedThread = new NamedThread("sensorpxy", 0, new SensorPoller(instance));
                instance.executor = namedThread;
                namedThread.start();
            }
        }

        scheduler.postDelayed(new InoutConfigTask(callback2), 1000L);
    }

    /**
     * Validates on the caller's thread, then defers the change to the scheduler through
     * LocationRequestTask. The type is a bitmask from 0 to 7 whose bit 4 drives the fence manager
     * and cannot be requested alone, so 4 throws while 5 and 6 pass.
     */
    public final void requestLocation(int locType, long interval, float distance) {
        if (locType < 0 || locType > 7) {
            throw new IllegalArgumentException(ByteStringUtils.concat("wrong location type:", locType));
        }
        if (locType == 4) {
            throw new IllegalArgumentException("type indoor is not used alone");
        } else {
            LocationRequestTask task = new LocationRequestTask(this, locType, interval, distance);
            scheduler.post(task);
        }
    }
}
