/*
 * Runs a periodic location health check. start() marks the guard running, applies the registry's
 * GPS setting to a transport-mode filter, subscribes to registry actions and queues a check 3
 * seconds later; stop() undoes these steps. Each check grades the visible satellites, derives a
 * status type from the last fix, adds up permission and device-switch flags and picks a failure
 * code. It stores the result as a GuardState and requeues itself every 5 seconds. The running
 * flag, the listener and the last-fix fields are shared between start/stop and the check task.
 */
package guard;

import app.tracking.Tracker;
import app.core.ServiceLocator;
import app.location.motion.TransportModeFilter;
import app.util.CoreUtils;
import app.registry.ActionListener;
import app.registry.LocationListenerRegistry;
import app.bluetooth.BluetoothManager;
import app.wifi.scan.WifiScanProvider;
import app.utils.GatewayUtils;
import app.stats.StatsCenter;
import app.record.Recorder;
import app.upload.UploadRecorder;
import cloud.torranor.BasicCloudConfig;
import torlanex.CellScanner;
import gateway.action.ActionManager;
import gnss.GnssLocationManager;
import app.runtime.Locator;
import app.task.TaskHandle;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import report.EventReporter;

import com.amap.location.support.bean.gnss.AmapSatellite;

import java.util.List;

import org.json.JSONObject;

/**
 * 定位卫士
 */
public final class ConfigHolder {

    public static volatile ConfigHolder instance;
    public static final Object lock = new Object();

    /**
     * Double-checked locking: the volatile instance lets callers skip the lock once it is set, and
     * the second null test under the lock stops two racing threads from each building a holder.
     */
    public static ConfigHolder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConfigHolder();
                }
            }
        }
        return instance;
    }


    public final AlarmScheduler scheduler;
    public final TransportModeFilter gnssController;

    /**
     * The scheduler is built from the collector and the sensor handle taken from ServiceLocator.
     * The transport filter starts new and only receives the GPS setting once start() runs.
     */
    public ConfigHolder() {
        Locator clientFactory = ServiceLocator.collector;
        TaskHandle taskHandle = ServiceLocator.sensor;
        scheduler = android.support.v4.media.a_2.b((Locator) clientFactory, taskHandle, null);
        gnssController = new TransportModeFilter();
        GatewayUtils.logInfo(TAG, "");
    }

    public volatile boolean running;
    public Tracker.Callback listener;

    private static final String TAG = "LocationGuarder";


    /**
     * Synchronized, and guarded by running, so repeated calls without a stop() do nothing, and a
     * later listener does not replace the first one.
     */
    public final synchronized void start(Tracker.Callback listener) {
        if (!running) {
            running = true;
            this.listener = listener;
            BasicCloudConfig.InstanceHolder.instance.register(20, "weak_linkscore");

            // Clearing any queued check before posting leaves at most one pending check from this
            // call, so the 5-second cycle is not doubled.
            scheduler.removeCallbacks(checkTask);
            scheduler.postDelayed(checkTask, 3000);
            gnssController.setTransportMode(LocationListenerRegistry.enableGps);
            LocationListenerRegistry.addListener(gnssListener);
            GatewayUtils.logVerbose(TAG, "start");
        }
    }

    /**
     * Unregisters the action listener and drops any queued check. A check that has already started
     * still sees running as false at its first line and returns without requeueing itself.
     */
    public final synchronized void stop() {
        if (running) {
            running = false;
            LocationListenerRegistry.removeListener(gnssListener);
            scheduler.removeCallbacks(checkTask);
            GatewayUtils.logVerbose(TAG, "stop");
        }
    }

    public final GnssListener gnssListener = new GnssListener();

    /**
     * Keeps the transport filter in step with the GPS setting: whenever the registry reports
     * status 2, enableGps is applied again, and any other status is ignored.
     */
    private final class GnssListener implements ActionListener {
        @Override
        public long getAction() {
            return 2L;
        }

        @Override
        public void onAction(int status) {
            switch (status) {
                case 2:
                    gnssController.setTransportMode(LocationListenerRegistry.enableGps);
                    break;
            }
        }
    }

    public final CheckTask checkTask = new CheckTask();
    /**
     * lastFixTime and lastStatus are read by each check to decide whether a recent fix can supply
     * the type. lastFailTime makes a failure within the last 60 seconds count as code -401. The
     * check only clears lastFailTime, after a passing status.
     */
    public long lastFixTime;
    public long lastFailTime;
    public int lastStatus = -1;
    public GuardState guardState;

    /**
     * 检查任务
     */
    private final class CheckTask implements Runnable {
        @Override
        public void run() {
            // Stops the cycle after stop(), because the requeue at the end of run() is only
            // reached while running is true.
            if (!running) return;
            long time = ServiceLocator.cipher.currentTime();
            // Satellite grade: 0 when the list is null or empty; 6 when a fix uses a satellite of
            // system type 5; 5 for any other fix. Without a fix: 1 if none has Cn0 above 0, 2 for
            // one to three, 3 for four or more with fewer than four above 20, else 4. For example,
            // six signals with three above 20 and none in a fix gives 3.
            int satellites = 0;
            List<AmapSatellite> sats = ((GnssLocationManager) ServiceLocator.signer.getGnssController()).getSatellites();
            if (sats != null && sats.size() > 0) {
                int useSatellite = 0;
                int strongSatellite = 0;
                boolean usedInFix = false;
                boolean bd = false;
                for (AmapSatellite sat : sats) {
                    if (sat == null) continue;
                    if (sat.getCn0() > 0) {
                        useSatellite++;
                        if (sat.getCn0() > 20) {
                            strongSatellite++;
                        }
                    }
                    if (sat.isUsedInFix()) {
                        if (sat.getSystemType() == 5) {
                            bd = true;
                            usedInFix = true;
                            // Leaving the loop early stops the signal counts, but they are only
                            // read when no satellite is used in a fix, so the grade stays correct.
                            break;
                        } else {
                            usedInFix = true;
                        }
                    }
                }
                if (bd) {
                    satellites = 6;
                } else if (!usedInFix) {
                    if (useSatellite == 0) {
                        satellites = 1;
                    } else if (useSatellite < 4) {
                        satellites = 2;
                    } else if (strongSatellite < 4) {
                        satellites = 3;
                    } else {
                        satellites = 4;
                    }
                } else {
                    satellites = 5;
                }
            }
            // The type stays -1 unless a fix arrived within 5 seconds; then lastStatus is reused,
            // with 101 raised to 100 and 201 to 200 when the grade is 6. A type from 100 up to
            // 399, such as 200, counts as a pass: code becomes 1 and lastFailTime is cleared.
            int type = -1;
            boolean logMaybePass = false;
            if (time - lastFixTime < 5000) {
                type = lastStatus;
                if (type == 101 && satellites == 6) {
                    type = 100;
                }
                if (type == 201 && satellites == 6) {
                    type = 200;
                }
                if (type >= 100 && type < 400) {
                    lastFailTime = 0;
                    logMaybePass = true;
                }
            }
            int code = logMaybePass ? 1 : 0;
            boolean locationAuthorized = ((ActionManager) ServiceLocator.signer.getActionManager()).hasLocationPermission();
            boolean locationAuthLimited = ((ActionManager) ServiceLocator.signer.getActionManager()).hasApproximateLocation();
            // auth starts at -1 and adds 1, 2, 8, 16 and 32 for each granted condition. A precise
            // foreground grant with nothing else gives -1 + 1 + 2 = 2.
            int auth = -1;
            if (locationAuthorized) {
                auth += 1;
            }
            if (!locationAuthLimited) {
                auth += 2;
            }
            if (((BluetoothManager) ServiceLocator.signer.getBluetoothManager()).isAvailable()) {
                auth += 8;
            }
            if (((ActionManager) ServiceLocator.signer.getActionManager()).isBackgroundAuthorized()) {
                auth += 16;
            }
            if (((ActionManager) ServiceLocator.signer.getActionManager()).isExtraAuthorized()) {
                auth += 32;
            }
            boolean locationSwitchOn = ((ActionManager) ServiceLocator.signer.getActionManager()).isLocationEnabled2();
            // dev is a sum of flag values 1, 2, 4, 8, 16, 32, 128 and 256; 64 is never added. Cell
            // state 2 and cell state 1 exclude each other, so at most one of 16 and 32 is set.
            int dev = 0;
            if (locationSwitchOn) {
                dev++;
            }
            if (((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).isWifiEnabled()) {
                dev += 2;
            }
            if (((BluetoothManager) ServiceLocator.signer.getBluetoothManager()).isEnabled()) {
                dev += 4;
            }
            if (((ActionManager) ServiceLocator.signer.getActionManager()).isPowerSaveMode()) {
                dev += 8;
            }
            int cellState = ((CellScanner) ServiceLocator.signer.getCellScanner()).getState();
            if (cellState == 2) {
                dev += 16;
            }
            if (cellState == 1) {
                dev += 32;
            }
            if (((ActionManager) ServiceLocator.signer.getActionManager()).isIdle()) {
                dev += 128;
            }
            if (LocationListenerRegistry.locationInfoEnable) {
                dev += 256;
            }
            // Without a pass, the first matching cause wins, in order: no permission, approximate
            // only, location switch off, recent failure, block index 2 or 3, then the two network
            // cases, then in a vehicle. If none matches, code stays 0.
            if (!logMaybePass) {
                if (!locationAuthorized) {
                    code = -100;
                } else if (locationAuthLimited) {
                    code = -101;
                } else if (!locationSwitchOn) {
                    code = -200;
                } else if (lastFailTime > 0 && time - lastFailTime < 60000) {
                    code = -401;
                } else if (CoreUtils.getBlockIndex() == 2 || CoreUtils.getBlockIndex() == 3) {
                    code = -400;
                } else if ((LocationListenerRegistry.networkStatus == 0 || (LocationListenerRegistry.networkStatus == 1 && LocationListenerRegistry.otherNetworkStatus > 50)) && LocationListenerRegistry.cachedLocation != null && LocationListenerRegistry.cachedLocation.has("parkInfo") && time - LocationListenerRegistry.cachedLocation.getLocationUtcTime() <= 3000) {
                    code = -303;
                }
                 else if (LocationListenerRegistry.networkStatus == 1 && LocationListenerRegistry.otherNetworkStatus > 50) {
                    code = -304;
                } else if (gnssController.isInVehicle()) {
                    code = -500;
                }
            }
            guardState = new GuardState(time, type, code, satellites, auth, dev);
            // A reading is recorded only when a listener was given to start() and a stats recorder
            // exists. Only the type is recorded, so a check with no recent fix records -1.
            if (listener != null && StatsCenter.recorder != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("time", time);
                    object.put("type", type);
                    object.put("", code);
                    object.put("satellite", satellites);
                    object.put("auth", auth);
                    object.put("dev", dev);
                } catch (Exception e) {
                    // ignored
                }
                Recorder recorder = StatsCenter.recorder;
                long value = guardState.type;
                ((UploadRecorder) recorder).record("location_guarder", value);
            }
            EventReporter.report(102408);
            // Requeued after every completed check while running, giving a fixed 5-second period
            // after the first 3-second delay.
            scheduler.postDelayed(checkTask, 5000);
        }
    }
}
