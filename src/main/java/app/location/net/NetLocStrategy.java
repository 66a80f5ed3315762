/*
 * Runs network-based positioning for the tracking framework. The constructor turns a JSON
 * parameter object and device info into a NetLocConfig, builds a Locator with it and connects its
 * NetLoader. The anonymous LocRequest receives each network fix. Each valid fix goes through a
 * shake filter held in a NetworkFilter, which may keep the previous fix instead of the new one and
 * records the reason as a cache-state code. The chosen fix is cached, tagged with a source string,
 * delivered through deliverLocation and used to toggle an indoor strict mode. onStart issues one
 * request; onStop removes it and clears the filter baseline.
 */
package app.location.net;

import app.task.TaskHandle;

import com.amap.location.protocol.aos.RecentLocCache;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.google.android.exoplayer2.h_2;

import app.core.ServiceLocator;
import app.iod.NetworkFilter;
import app.config.LocOption;
import request.LocRequest;
import d2.Packet;
import app.registry.LocationListenerRegistry;
import app.sensor.manager.Locator;
import app.sensor.manager.NetLoader;
import app.sensor.manager.NetLocConfig;
import report.EventReporter;
import app.text.StringUtils;
import app.tracking.BaseTrackingConfig;
import app.utils.GatewayUtils;
import device.info.DeviceInfo;
import location.strategy.JsonUtil;
import location.strategy.LocationConfig;
import location.strategy.MapPair;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Network location strategy whose state is touched both from the listener callback and from
 * onStart/onStop; filter state is guarded by locking filterState.
 */
public final class NetLocStrategy extends BaseTrackingConfig {
    /**
     * Callback registered with netClient in onStart and removed in onStop; it filters and delivers
     * each fix.
     */
    public final LocRequest locationListener;
    public final Locator netClient;
    public final NetLocConfig netConfig;
    /**
     * Shake-filter state; every read and write of it here locks on this object.
     */
    public final NetworkFilter filterState;
    /**
     * Cache-state code of the previous callback, starting at -1, so event 110113 is reported only
     * when the code changes.
     */
    public int lastFilterCode;
    /**
     * Last indoor status applied to sensorData.strictMode; false at construction.
     */
    public boolean indoor;
    /**
     * Starts true so the first request is forced; cleared after each request unless debug mode
     * sets it again.
     */
    public boolean forceUpdate;
    /**
     * Guards onStart/onStop against repeated calls, separate from the inherited started flag.
     */
    public boolean started2;
    /**
     * Passed unchanged to every netClient.request call.
     */
    public final TaskHandle callback;

    public NetLocStrategy(JSONObject param, TaskHandle callback) {
        this.filterState = new NetworkFilter();
        this.lastFilterCode = -1;
        this.indoor = false;
        this.forceUpdate = true;
        this.started2 = false;
        this.locationListener = new LocRequest(1) {
            @Override
            public final void onLocation(AmapLocationNetwork location) {
                // Built before the validity check so both the shake log and the wrong-fix log can
                // print the raw fix.
                String logStr = StringUtils.toLogString(location);
                if (location != null && location.isCorrect()) {
                    // Timestamp of the incoming fix; a different timestamp on the chosen fix later
                    // shows the filter kept an older one.
                    long tsBefore = location.getLocationUtcTime();
                    NetworkFilter filter = NetLocStrategy.this.filterState;
                    // The incoming fix is delivered unless the shake filter keeps the previous one
                    AmapLocationNetwork filtered = location;
                    synchronized (filter) {
                        // When the filter is disabled the fix passes straight through and
                        // cacheState keeps its last value.
                        if (filter.enabled) {
                            // Reset on every pass; each rejecting branch below sets its own code
                            // from 1 to 5, while -1 means the new fix was accepted or passed
                            // through.
                            filter.cacheState = -1;
                            // The first fix only starts the warm-up clock; with no baseline, fixes
                            // in the next 10 s pass through without becoming one. onStop does not
                            // reset startTime, so after a restart the first fix becomes the
                            // baseline at once.
                            if (filter.startTime == 0L) {
                                filter.startTime = ServiceLocator.cipher.currentTimeMillis();
                            } else if (filter.lastNetwork != null || ServiceLocator.cipher.currentTimeMillis() - filter.startTime >= 10000L) {
                                // Without a valid baseline, or with an invalid fix, the final else
                                // branch makes this fix the new baseline.
                                if (filter.lastNetwork != null && AmapLocation.isLocationCorrect(filter.lastNetwork) && AmapLocation.isLocationCorrect(location)) {
                                    // A fix with the same timestamp as the baseline and accuracy
                                    // under 300 m is neither compared nor stored; it passes
                                    // through unchanged.
                                    if (location.getLocationUtcTime() != filter.lastNetwork.getLocationUtcTime() || location.getAccuracy() >= 300.0F) {
                                        long now;
                                        // GPS fixes, a coordinate that differs by != comparison,
                                        // or a new non-blank POI id are accepted at once as the
                                        // new baseline.
                                        if (location.getProvider().equals("gps")) {
                                            now = ServiceLocator.cipher.currentTimeMillis();
                                            filter.lastFilterTime = now;
                                            filter.lastNetwork = location;
                                        } else if (location.getCoord() != filter.lastNetwork.getCoord()) {
                                            now = ServiceLocator.cipher.currentTimeMillis();
                                            filter.lastFilterTime = now;
                                            filter.lastNetwork = location;
                                        } else {
                                            if (!StringUtils.isBlank(location.getPoiid()) &&
                                                    !location.getPoiid().equals(filter.lastNetwork.getPoiid())) {
                                                now = ServiceLocator.cipher.currentTimeMillis();
                                                filter.lastFilterTime = now;
                                                filter.lastNetwork = location;
                                            } else {
                                                // Same coordinate and POI: the decision uses
                                                // distance, accuracies in metres, and dt, the
                                                // milliseconds since the baseline was accepted.
                                                double distance = filter.lastNetwork.distanceTo(location);
                                                float accBefore = filter.lastNetwork.getAccuracy();
                                                float accAfter = location.getAccuracy();
                                                float accDiff = accAfter - accBefore;
                                                now = ServiceLocator.cipher.currentTimeMillis();
                                                long dt = now - filter.lastFilterTime;
                                                // The else branch takes cases where the new accuracy
                                                // is 300 or worse and the old one is either 100 or
                                                // better or also 300 or worse, for example old 80
                                                // and new 350, or old 400 and new 500.
                                                if ((accBefore > 100.0F || accAfter < 300.0F) &&
                                                        (accBefore < 300.0F || accAfter < 300.0F)) {
                                                    // A large improvement, such as 400 m to 120 m,
                                                    // replaces the baseline and clears the low-accuracy
                                                    // timer.
                                                    if (accAfter < 150.0F && accBefore >= 300.0F) {
                                                        filter.lastFilterTime = now;
                                                        filter.lastNetwork = location;
                                                        filter.lastUpdateTime = 0L;
                                                    } else {
                                                        if (accAfter < 300.0F) {
                                                            filter.lastUpdateTime = 0L;
                                                        }

                                                        // Small move between 0.1 and 10 m: the baseline is
                                                        // kept with code 2 unless accuracy improved by more
                                                        // than 300 m. For example, old 500 and new 180 give
                                                        // a difference of -320 and a ratio of 2.78, so the
                                                        // new fix is accepted.
                                                        if (distance < 10.0D && distance > 0.1D) {
                                                            GatewayUtils.logInfo("locfilter", "little shake:" + distance + "m");
                                                            if (accDiff >= -300.0F) {
                                                                filter.cacheState = 2;
                                                            } else if (accAfter != 0.0F && accBefore / accAfter >= 2.0F) {
                                                                filter.lastFilterTime = now;
                                                                filter.lastNetwork = location;
                                                            } else {
                                                                filter.cacheState = 3;
                                                            }
                                                        } else if (distance >= 300.0D) {
                                                            // A jump of 300 m or more is accepted only once 30 s
                                                            // have passed since the baseline; sooner, it is held
                                                            // back with code 4.
                                                            if (dt >= 30000L) {
                                                                filter.lastFilterTime = now;
                                                                filter.lastNetwork = location;
                                                            } else {
                                                                GatewayUtils.logInfo("locfilter", "big shake in short time" + distance + ",old:" + filter.lastNetwork.toJSONSimpleObject() + ",new:" + location.toJSONSimpleObject());
                                                                filter.cacheState = 4;
                                                            }
                                                        } else {
                                                            // Implied speed in km/h, with dt truncated to whole
                                                            // seconds first: 100 m over 2500 ms gives 360 / 2.0
                                                            // = 180, which is at least 130, so the fix is
                                                            // rejected with code 5. Under 1000 ms the division
                                                            // is by 0.0, giving infinity, which the int cast
                                                            // turns into Integer.MAX_VALUE, the same value used
                                                            // when dt is not positive.
                                                            int speed;
                                                            if (dt > 0L) {
                                                                double sec = (double) (dt / 1000L);
                                                                double kmh = distance * 3.6D;
                                                                speed = (int) (kmh / sec);
                                                            } else {
                                                                speed = 2147483647;
                                                            }

                                                            if (speed >= 130) {
                                                                GatewayUtils.logInfo("locfilter", "fast move speed:" + speed + ",dt:" + dt + ",old:" + filter.lastNetwork.toJSONSimpleObject() + ",new:" + location.toJSONSimpleObject());
                                                                filter.cacheState = 5;
                                                            } else {
                                                                filter.lastFilterTime = now;
                                                                filter.lastNetwork = location;
                                                            }
                                                        }
                                                    }

                                                    // Either the new fix, if it was just accepted, or
                                                    // the kept baseline.
                                                    filtered = filter.lastNetwork;
                                                } else {
                                                    // A poor-accuracy fix is delivered once the
                                                    // low-accuracy timer from an earlier call is over 30
                                                    // s old, or once the baseline itself is 30 s old;
                                                    // otherwise the baseline is kept with code 1.
                                                    if (filter.lastUpdateTime != 0L && now - filter.lastUpdateTime > 30000L) {
                                                        GatewayUtils.logInfo("locfilter", "delay report new loc" + location.toJSONSimpleObject());
                                                        filter.lastFilterTime = now;
                                                        filter.lastNetwork = location;
                                                        filter.lastUpdateTime = 0L;
                                                    } else {
                                                        // Starts the timer only on the first poor fix of a
                                                        // run; it returns to 0 when a later fix has accuracy
                                                        // under 300 m and in several accepting branches.
                                                        if (filter.lastUpdateTime == 0L) {
                                                            GatewayUtils.logInfo("locfilter", "acc become low or continue low" + filter.lastNetwork.toJSONSimpleObject() + ",new:" + location.toJSONSimpleObject());
                                                            filter.lastUpdateTime = now;
                                                        }

                                                        if (dt >= 30000L) {
                                                            filter.lastFilterTime = now;
                                                            filter.lastNetwork = location;
                                                            filter.lastUpdateTime = 0L;
                                                        } else {
                                                            GatewayUtils.logInfo("locfilter", "time invaild:" + dt);
                                                            filter.cacheState = 1;
                                                        }

                                                        filtered = filter.lastNetwork;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    filter.lastFilterTime = ServiceLocator.cipher.currentTimeMillis();
                                    filter.lastNetwork = location;
                                }
                            }
                        }
                    }

                    // Reads the code under the lock again, after the filtering block has released
                    // it.
                    NetworkFilter filter1 = NetLocStrategy.this.filterState;
                    int filterCode;
                    synchronized (filter1) {
                        filterCode = filter1.cacheState;
                    }

                    // A chosen fix whose timestamp differs from the incoming one is the kept
                    // baseline, so it is flagged and counted; a baseline with the same timestamp
                    // is not flagged.
                    if (filtered != null && filtered.getLocationUtcTime() != tsBefore) {
                        filtered.setLast(true);
                        filtered.setFilterOther(true);
                        EventReporter.report(100231);
                        GatewayUtils.logInfo("netloc", "net loc filter shake:" + logStr);
                        // The detailed payload, the code followed by the raw and chosen fix
                        // strings separated by |, is sent only when the code differs from the
                        // previous callback's.
                        if (filterCode != NetLocStrategy.this.lastFilterCode) {
                            String payload = new StringBuffer("code:").append(filterCode).append("|").append(logStr).append("|").append(StringUtils.toLogString(filtered)).toString();
                            EventReporter.reportWithData(110113, payload.getBytes());
                        }
                    }

                    // Updated on every valid callback, including -1 for accepted fixes, so a
                    // repeated rejection code is reported once per run.
                    NetLocStrategy.this.lastFilterCode = filterCode;
                    // The chosen fix, not necessarily the incoming one, goes to the
                    // recent-location cache and to listeners.
                    RecentLocCache.getInstance().add(filtered);
                    // This source tag lets stopOnExternalLocation tell this strategy's fixes from
                    // others.
                    filtered.setSource("amapnl");
                    NetLocStrategy.this.deliverLocation(filtered);
                    String retype = filtered.getRetype();
                    String resubType = filtered.getResubtype();
                    // Indoor only when retype is "-1" and resubtype is "3"; strict mode on
                    // sensorData is changed only on a transition.
                    boolean newIndoor = "-1".equals(retype) && "3".equals(resubType);
                    if (newIndoor != NetLocStrategy.this.indoor) {
                        NetLocStrategy.this.netConfig.sensorData.strictMode = newIndoor;
                        GatewayUtils.logInfo("SdkLocationStrategy", "updateIndoorStatus:" + newIndoor);
                        NetLocStrategy.this.indoor = newIndoor;
                    }

                    // Counts each delivery by location type; types 2 and 3 also share event 107,
                    // and other types count nothing.
                    switch (filtered.getLocType()) {
                        case 1:
                            EventReporter.report(108);
                            break;
                        case 2:
                            EventReporter.report(100042);
                            EventReporter.report(107);
                            break;
                        case 3:
                            EventReporter.report(100048);
                            EventReporter.report(107);
                            break;
                        case 4:
                            EventReporter.report(100044);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Null or incorrect fixes are counted and logged, never delivered, and leave
                    // the filter untouched.
                    EventReporter.report(112);
                    GatewayUtils.logInfo("netloc", "receive wrong net loc:" + logStr);
                }
            }
        };
        this.callback = callback;
        // Device info fills the config identity fields; platform 0 gets a fixed name literal
        // instead of the device model.
        this.netConfig = new NetLocConfig();
        this.netConfig.model = DeviceInfo.getChannelName();
        this.netConfig.brand = DeviceInfo.getAppKey();
        this.netConfig.name = DeviceInfo.platformType == 0 ? "AmapSS_v2.0_R131029" : DeviceInfo.getDeviceModel();
        this.netConfig.version = DeviceInfo.getAppVersion();
        // Only platforms 0, 3 and 8 get the request parameter maps; other platforms leave
        // netConfig.state as constructed.
        if (DeviceInfo.platformType == 0 || DeviceInfo.platformType == 3 || DeviceInfo.platformType == 8) {
            NetLocConfig.Holder state2 = new NetLocConfig.Holder();
            HashMap<String, String> params = new HashMap(100);
            HashMap<String, String> extra = new HashMap(100);
            // Keys moved from aosextra to the top level of param; the first list is prefixed with
            // "di", giving dip, div, die and so on.
            String[] diKeys = new String[]{"p", "v", "e", "d", "c", "u", "u2", "u3"};
            String[] aosKeys = new String[]{"channel", "cifa", "from"};

            // Any exception here, such as getString on a missing key, stops the block and leaves
            // params partly filled, yet the maps are still stored below.
            try {
                String session;
                // An explicit session in param wins; otherwise the session comes from a static
                // method called by reflection, and is null when that call fails or returns null.
                if (JsonUtil.hasKey("session", param)) {
                    session = param.getString("session");
                } else {
                    Object tmp = null;

                    try {
                        tmp = Packet.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getSession");
                    } catch (Exception ignored) {
                    }

                    session = tmp == null ? null : String.valueOf(tmp);
                }

                // spm always comes from the same reflective source and is null on failure.
                Object spmO = null;
                try {
                    spmO = Packet.invokeStaticMethod("com.amap.bundle.network.request.param.NetworkParam", "getSpm");
                } catch (Exception ignored) {
                }
                String spm = spmO == null ? null : String.valueOf(spmO);

                // A missing stepid defaults to "Unknown" and a missing tid to an empty string.
                String stepid = JsonUtil.hasKey("stepid", param) ? param.getString("stepid") : "Unknown";
                String tid = JsonUtil.hasKey("tid", param) ? param.getString("tid") : "";
                String appkey = "";
                // Moved keys are written into param itself, so the caller's object, and the nested
                // aosextra object, are changed.
                if (JsonUtil.hasKey("aosextra", param)) {
                    JSONObject aosextra = param.getJSONObject("aosextra");

                    // Known keys are lifted from aosextra to the top level; the rest go to the extra map
                    int iter1;
                    String dii;
                    Object o;
                    for (iter1 = 0; iter1 < diKeys.length; ++iter1) {
                        dii = "di" + diKeys[iter1];
                        if (JsonUtil.hasKey(dii, aosextra)) {
                            o = aosextra.get(dii);
                            param.put(dii, o);
                            aosextra.remove(dii);
                        }
                    }

                    for (iter1 = 0; iter1 < aosKeys.length; ++iter1) {
                        dii = aosKeys[iter1];
                        if (JsonUtil.hasKey(dii, aosextra)) {
                            o = aosextra.get(dii);
                            param.put(dii, o);
                            aosextra.remove(dii);
                        }
                    }

                    // Every key left after the moves, including tid and appkey, is copied into the
                    // extra map as a string.
                    for (Iterator keyIter = aosextra.keys(); keyIter != null && keyIter.hasNext(); extra.put(dii, aosextra.getString(dii))) {
                        dii = (String) keyIter.next();
                    }

                    // A tid inside aosextra overrides the top-level one.
                    if (aosextra.has("tid")) {
                        tid = aosextra.optString("tid");
                    }

                    appkey = aosextra.optString("appkey");
                }

                String dip = param.optString("dip");
                String div = param.optString("div");
                String dibv = "";
                String die = param.optString("die");
                String did = param.optString("did");
                String dic = param.optString("dic");
                String diu = param.optString("diu");
                String diu2 = param.optString("diu2");
                String diu3 = param.optString("diu3");
                String channel = param.optString("channel");
                String cifa = param.optString("cifa");
                String from = param.optString("from");
                if (param.has("dibv")) {
                    dibv = param.optString("dibv");
                }


                // The scene is kept in the static field b.g and reused for the loc_scene entry
                // below, so without the key that entry carries whatever b.g already holds.
                if (param.has("loc_scene")) {
                    cn.hutool.core.lang.b.g = param.optString("loc_scene", "0");
                }

                if (param.has("drive_mode")) {
                    param.optString("drive_mode", "-1");
                }


                params.put("session", session);
                params.put("spm", spm);
                params.put("dip", dip);
                params.put("div", div);
                params.put("dibv", dibv);
                params.put("die", die);
                params.put("did", did);
                params.put("dic", dic);
                params.put("diu", diu);
                params.put("diu2", diu2);
                params.put("diu3", diu3);
                params.put("channel", channel);
                params.put("cifa", cifa);
                params.put("from", from);
                params.put("tid", tid);
                params.put("stepid", stepid);
                params.put("appkey", appkey);
                params.put("loc_scene", cn.hutool.core.lang.b.g);
                params.put("adiu", param.optString("adiu"));
                params.put("autodiv", param.optString("autodiv"));
            } catch (Exception ignored) {
            }

            // The maps are paired even when filling them failed part way.
            state2.value = new MapPair(params, extra);
            this.netConfig.state = state2;
        }

        this.netConfig.config = new LocOption();
        // license is always true, so config.enabled is set true.
        boolean license = true;
        DeviceInfo.getAdiu();
        DeviceInfo.getUserId();
        DeviceInfo.getSessionId();
        DeviceInfo.getTid();
        this.netConfig.config.platform = DeviceInfo.platformType;
        this.netConfig.config.enabled = license;
        this.netConfig.sensorData = new LocationConfig();
        // Switches and sensor settings are read from param; a missing key keeps the default, and
        // an exception such as a non-boolean value skips the remaining settings.
        NetLocConfig.Switches switches = this.netConfig.switches;
        LocationConfig sensor = this.netConfig.sensorData;

        try {
            if (JsonUtil.hasKey("multi", param)) {
                // Only the string "1" turns a switch on; any other value present turns it off.
                switches.enabled = "1".equals(param.getString("multi"));
            }

            if (JsonUtil.hasKey("reversegeo", param)) {
                switches.active = "1".equals(param.getString("reversegeo"));
            }

            // Only ever sets h_2.b_4 to true; a value other than 1 leaves it as it was.
            if (JsonUtil.hasKey("isoverseas", param) && param.optInt("isoverseas", 0) == 1) {
                h_2.b_4 = true;
            }

            if (JsonUtil.hasKey("cacheEnable", param)) {
                sensor.enabled = param.getBoolean("cacheEnable");
            }

            if (JsonUtil.hasKey("wifiScanEnabledOnColdBootFirstRequest", param)) {
                sensor.offlineOnly = param.getBoolean("wifiScanEnabledOnColdBootFirstRequest");
            }

            if (JsonUtil.hasKey("wifiScanEnable", param)) {
                sensor.fusionEnabled = param.getBoolean("wifiScanEnable");
            }
        } catch (Exception ignored) {
        }

        // The locator is published globally, so the most recently constructed strategy's locator
        // replaces any earlier one.
        this.netClient = new Locator(this.netConfig);
        ServiceLocator.locator = this.netClient;
        // The loader is created and connected only once per locator, under the locator's lock.
        synchronized (this.netClient) {
            GatewayUtils.logInfo("nlclient", "nl init");
            if (this.netClient.loader == null) {
                this.netClient.loader = new NetLoader(this.netConfig);
                this.netClient.loader.connect();
            }
        }
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onStart() {
        // Calls while already started are ignored.
        if (!this.started2) {
            this.started2 = true;
            // timeoutMillis comes from the base class and is narrowed to int.
            this.locationListener.timeout = (int) this.timeoutMillis;
            this.locationListener.onlyLocal = false;
            this.locationListener.interval = 3000;
            // Waits 3 s when the listener registry is busy, 10 s otherwise.
            this.locationListener.waitMillis = LocationListenerRegistry.busy ? 3000 : 10000;
            if (DeviceInfo.debugEnabled) {
                this.forceUpdate = true;
            }

            // forceUpdate is true on the first start, or on any start in debug mode, and is
            // cleared after the request.
            this.netClient.request(this.locationListener, this.forceUpdate, this.callback);
            this.forceUpdate = false;
            GatewayUtils.logInfo("netloc", "req net update");
        }
    }

    @Override
    public final void onStop() {
        // Ignored unless onStart ran. After removing the request, the baseline and timers are
        // cleared so the next start rebuilds the filter from a fresh fix; startTime and cacheState
        // are kept.
        if (this.started2) {
            this.started2 = false;
            this.netClient.removeRequest(this.locationListener);
            NetworkFilter filter = this.filterState;
            synchronized (filter) {
                filter.lastNetwork = null;
                filter.lastFilterTime = 0L;
                filter.lastUpdateTime = 0L;
            }

        }
    }

    /**
     * Stops this strategy when a fix from any other source arrives while the inherited started
     * flag is set; null fixes and fixes tagged by this strategy's listener are ignored.
     */
    public final void stopOnExternalLocation(AmapLocation location) {
        if (location != null) {
            if (!"amapnl".equals(location.getSource()) && this.started) {
                this.stop();
            }

        }
    }
}
