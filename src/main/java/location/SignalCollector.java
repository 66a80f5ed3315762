/*
 * Couples GPS fixes with Wi-Fi and cell data. start registers a location listener and a satellite
 * listener, and a usable GPS fix calls startCollection, which starts the WifiScanner through its
 * scheduler and hooks the SignalState listeners. Each fix then builds a LocationSnapshot from the
 * scanner, cell scanner and sensor state for the callback. stopTask, re-armed for 30 seconds on
 * every fix, runs cleanup once fixes stop, and a later fix starts collection again. Satellite
 * reports pause or resume periodic Wi-Fi scans and fill the callback's TrackBuilder.
 */
package location;

import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import torlanex.CellScanner;
import collection.Collector;
import collection.CollectorOptions;
import app.core.ServiceLocator;
import device.info.DeviceInfo;
import gateway.action.ActionManager;
import app.gnss4.GpsStatusListener;
import app.gnss4.LocationReceiver;
import gnss.GnssLocationManager;
import app.util.CoreUtils;
import app.task.TaskHandle;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.location.track.LocationState;
import app.location.track.TrackBuilder;
import app.utils.GatewayUtils;
import app.wifi.scan.WifiScanProvider;

public final class SignalCollector {

    public final Object lock = new Object();

    public final TaskHandle config;
    public final AlarmScheduler scheduler;

    /**
     * Set by start and cleared by stop; GPS fixes arriving while it is false are dropped.
     */
    public boolean running;
    /**
     * True from startCollection until cleanup; it keeps the scanner start and listener
     * registration from running twice.
     */
    public boolean initialized = false;
    public final WifiScanner scanner;
    public final SignalState sensorState;
    public final Listener callback;
    /**
     * Holds whether the last satellite report had fewer than four satellites. Only a change of
     * this value pauses or resumes Wi-Fi scans.
     */
    public boolean gnssFixed;

    public final LocationReceiver gpsListener = new LocationReceiver("collection") {

        @Override
        public final void handleLocation(AmapLocation amapLocation) {
            if (amapLocation != null && "gps".equals(amapLocation.getProvider())) {
                // 如果采集器已停止, 忽略此回调
                if (!running) return;

                boolean restricted = CoreUtils.runMode == 1;
                boolean blocked = ((ActionManager) ServiceLocator.signer.getActionManager()).isBlocked();
                // Fixes are ignored when runMode is 1, the location subtype is 768, or the action
                // manager reports blocked.
                if (!restricted && amapLocation.getSubType() != 768 && !blocked) {
                    try {
                        // Coordinates must lie strictly inside the latitude and longitude ranges,
                        // so a fix exactly on a pole or at ±180 degrees is skipped.
                        if (!("gps".equalsIgnoreCase(amapLocation.getProvider())
                                && amapLocation.getLatitude() > -90.0 && amapLocation.getLatitude() < 90.0
                                && amapLocation.getLongitude() > -180.0 && amapLocation.getLongitude() < 180.0)) {
                            return;
                        }

                        // 重置关闭定位采集的计时
                        if (scheduler != null) {
                            // Removing before posting keeps a single pending stopTask, so cleanup
                            // runs only after 30 seconds without a usable fix.
                            scheduler.removeCallbacks(stopTask);
                            scheduler.postDelayed(stopTask, 30 * 1000);
                        }

                        // 启动定位采集
                        startCollection(SignalCollector.this);

                        if (callback != null) {
                            // snapshot copies the scan list under the scanner's lock, so later
                            // scans do not change what the callback receives.
                            WifiScanner.ScanSnapshot wifiResults = scanner.snapshot();
                            LocationState.LocationSnapshot locationState = new LocationState.LocationSnapshot();
                            locationState.location = amapLocation;
                            locationState.wifis = wifiResults.results;
                            locationState.startTime = scanner.currentMac;
                            locationState.valid = ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).isScanAllowed()
                                    || ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).isWifiConnected();
                            locationState.endTime = wifiResults.timestamp;
                            locationState.type = (byte) ((CellScanner) ServiceLocator.signer.getCellScanner()).getNetworkType();
                            locationState.provider = ((CellScanner) ServiceLocator.signer.getCellScanner()).getRequestId();
                            locationState.cells = sensorState.collectCells();
                            locationState.complete = sensorState.lastFlags;

                            ((Collector.ListenerHolder) callback).onLocation(amapLocation, locationState);
                        }
                    } catch (Throwable e) {
                        // Any failure while building or delivering the snapshot is logged rather
                        // than thrown out of the listener.
                        GatewayUtils.logError("SignalWrapper", e);
                    }
                }
            }
        }

        public final void onStatusChange(int statusCode, String infoCode) {
        }

        public final void onProviderEnabled(String s) {
        }

        public final void onProviderDisabled(String s) {
        }
    };

    /**
     * Only the first call after construction or after cleanup starts the scanner and hooks
     * listeners. Later calls just keep initialized true.
     */
    public static void startCollection(SignalCollector collector) {
        // 若没有启动过则开始定位采集
        if (!collector.initialized) {
            WifiScanner scanner = collector.scanner;
            ReentrantReadWriteLock rwLock = scanner.rwLock;
            rwLock.writeLock().lock();
            try {
                // Message 0 makes the scanner register its listeners, start a scan and refresh the
                // connected MAC. The write lock keeps this send from overlapping the scheduler
                // stop done in message 1.
                scanner.scheduler.sendMessage(0, null);
            } finally {
                rwLock.writeLock().unlock();
            }

            SignalState sensorState = collector.sensorState;
            sensorState.lastFlags = ((ActionManager) ServiceLocator.signer.getActionManager()).getFlags();
            ((ActionManager) ServiceLocator.signer.getActionManager()).addListener(sensorState.eventListener, sensorState.scheduler.taskHandle);
            ((CellScanner) ServiceLocator.signer.getCellScanner()).addListener(sensorState.cellListener, sensorState.scheduler.taskHandle);
            // On SDK 29 and above, refreshTask is scheduled 15 seconds out, after removing any
            // earlier pending run.
            if (sensorState.scheduler != null && DeviceInfo.getSdkVersion() >= 29) {
                sensorState.scheduler.removeCallbacks(sensorState.refreshTask);
                sensorState.scheduler.postDelayed(sensorState.refreshTask, 15000L);
            }
        }
        collector.initialized = true;
    }

    public final GpsStatusListener satelliteListener = new GpsStatusListener() {

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onStopped() {

        }

        @Override
        public final void onStatusChanged(int i) {
        }

        @Override
        public final void onSatellites(int satelliteCount, float snr, List<AmapSatellite> satellites) {
            boolean weakSignal = satelliteCount < 4;
            // Acts only on a transition. Turning weak drops the pending periodic scan message 2;
            // turning strong sends message 2 if none is queued. scanListener also reposts message
            // 2 after each scan result.
            if (gnssFixed != weakSignal) {
                gnssFixed = weakSignal;
                WifiScanner wifiScanner = scanner;
                ReentrantReadWriteLock rwLock = wifiScanner.rwLock;
                if (weakSignal) {
                    // The read lock is enough to post or remove messages, while message 1 stops
                    // the scheduler under the write lock, so these do not run during that stop.
                    rwLock.readLock().lock();
                    try {
                        wifiScanner.scheduler.removeMessages(2);
                    } finally {
                        rwLock.readLock().unlock();
                    }
                } else {
                    rwLock.readLock().lock();
                    AlarmScheduler wifiScheduler = wifiScanner.scheduler;
                    try {
                        if (!wifiScheduler.handler.hasMessages(2)) {
                            wifiScheduler.sendMessage(2, null);
                        }
                    } finally {
                        rwLock.readLock().unlock();
                    }
                }
            }

            if (callback != null) {
                TrackBuilder trackBuilder = ((Collector.ListenerHolder) callback).owner.trackBuilder;
                if (trackBuilder != null) {
                    ServiceLocator.cipher.reset();

                    // The list is cleared first so it reflects only this report, then refilled
                    // with satellites whose svid is 2 to 32.
                    trackBuilder.wifiList.clear();

                    for (AmapSatellite satellite : satellites) {
                        // 只保留编号 2~32 的卫星
                        if (satellite.getSvid() > 1 && satellite.getSvid() <= 32) {
                            trackBuilder.wifiList.add(satellite);
                        }
                    }

                    // Average SNR is stored in hundredths, so 35.27 becomes 3527. The satellite
                    // count is clamped to 127 to fit a byte.
                    trackBuilder.aveSnr = (short) Math.round(snr * 100f);
                    trackBuilder.satelliteCount = satelliteCount > Byte.MAX_VALUE ? Byte.MAX_VALUE : (byte) satelliteCount;
                }
            }
        }
    };

    /**
     * Fires 30 seconds after the last usable GPS fix and releases collection resources through
     * cleanup.
     */
    public final Runnable stopTask = new Runnable() {
        @Override
        public final void run() {
            cleanup();
        }
    };

    /**
     * The same task handle goes to the collector's scheduler factory, the WifiScanner and
     * SignalState, and is kept as config for the listener registrations in start.
     */
    public SignalCollector(CollectorOptions.CollectionConfig config, Listener callback, TaskHandle handle) {
        this.config = handle;
        this.scheduler = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, handle, null);
        this.callback = callback;
        this.scanner = new WifiScanner(config, handle);
        this.sensorState = new SignalState(handle);
    }

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public interface Listener {
    }

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public final void start() {
        synchronized (lock) {
            // running is set before the listeners are registered, since handleLocation drops fixes
            // while it is false. A registration failure is logged, and running stays true.
            running = true;
            try {
                // 注册定位监听器
                gpsListener.enabled = true;
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).requestLocationUpdates(gpsListener, config);
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).addStatusListener(satelliteListener, config);
            } catch (Throwable e) {
                GatewayUtils.logError("SignalWrapper", e);
            }

        }
    }

    /**
     * <p>停止定位采集</p>
     */
    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public final void stop() {

        // Removing stopTask means its timer will not call cleanup after stop, so cleanup must be
        // called directly to release the scanner and sensor listeners. A SecurityException here is
        // swallowed without logging.
        synchronized (lock) {
            running = false;
            try {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeStatusListener(satelliteListener);
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeLocationListener(gpsListener);

                // 释放定位计时任务的计时器
                if (scheduler != null) {
                    scheduler.removeCallbacks(stopTask);
                }
            } catch (SecurityException ignored) {

            } catch (Throwable e) {
                GatewayUtils.logError("SignalWrapper", e);
            }
        }

    }

    /**
     * 停止监听器
     */
    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public final void cleanup() {
        // 停止采集功能
        if (initialized) {
            // Unhooks the cell and action listeners and stops the sensor scheduler. It then sends
            // message 1, so the scanner unregisters, clears its results and stops its own
            // scheduler.
            SignalState state = sensorState;
            ((CellScanner) ServiceLocator.signer.getCellScanner()).removeListener(state.cellListener);
            ((ActionManager) ServiceLocator.signer.getActionManager()).removeListener(state.eventListener);
            state.scheduler.stop();

            ReentrantReadWriteLock rwLock = scanner.rwLock;
            rwLock.readLock().lock();
            try {
                scanner.scheduler.sendMessage(1, null);
            } finally {
                rwLock.readLock().unlock();
            }
        }
        // Reset even when collection was not initialized, so the next GPS fix runs startCollection
        // again.
        initialized = false;
    }

}
