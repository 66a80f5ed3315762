/*
 * Drives Wi-Fi scanning through one scheduler. Message 0 registers the scan and action listeners,
 * scans and reads the connected MAC; message 2 scans again; message 1 unregisters and stops the
 * scheduler. Each updated scan result replaces the stored list under lock, feeds the age manager
 * and cache, and queues the next scan 20 seconds later. Action event 16 posts a MAC refresh.
 * rwLock orders message sends, which take the read lock, against the scheduler stop in message 1,
 * which takes the write lock.
 */
package location;

import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import app.age.cache.AgeManager;
import cell.cache.CacheFeeder;
import collection.CollectionConfig;
import app.core.ServiceLocator;
import app.events.EventListener;
import gateway.action.ActionManager;
import app.task.Callback;
import app.task.TaskHandle;
import app.scheduler.AlarmScheduler;
import app.utils.GatewayUtils;
import app.wifi.scan.WifiScanProvider;
import wifi.WifiScanListener;

public final class WifiScanner {

    public static void updateMac(WifiScanner wifiScanner) {
        final AmapWifi currentWifi = ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).getConnectionInfo();
        // -1 marks missing connection info. The age manager is updated only when enabled, under
        // its own monitor.
        wifiScanner.currentMac = currentWifi != null ? currentWifi.mac : -1L;
        AgeManager ageManager = AgeManager.getInstance();
        synchronized (ageManager) {
            if (ageManager.enabled) {
                ageManager.wifiAge.update(currentWifi);
            }
        }
    }

    /**
     * Guards scanResults and lastScanTime; the scan listener writes them, snapshot reads them and
     * unregister resets them.
     */
    public final Object lock = new Object();

    public final ArrayList scanResults = new ArrayList();

    public final boolean enabled;
    public final int scanIntervalMs;
    public final AlarmScheduler scheduler;

    public long lastScanTime = 0L;
    public long currentMac = -1L;

    public final ReentrantReadWriteLock rwLock;

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public final class ScanHandler implements Callback {

        @Override
        public final void onEvent(int what, int arg1, int arg2, Object obj) {
            try {
                // what selects 0 start, 1 stop or 2 rescan. Other values are ignored, and any
                // exception is logged.
                switch (what) {
                    case 0:
                        register(WifiScanner.this);
                        triggerScan(WifiScanner.this);
                        updateMac(WifiScanner.this);
                        break;
                    case 1:
                        unregister(WifiScanner.this);
                        WifiScanner wifiScanner = WifiScanner.this;
                        // The scheduler is stopped under the write lock, so no sender holding the
                        // read lock posts to it at the same moment.
                        wifiScanner.rwLock.writeLock().lock();
                        try {
                            wifiScanner.scheduler.stop();
                        } finally {
                            wifiScanner.rwLock.writeLock().unlock();
                        }
                        break;
                    case 2:
                        triggerScan(WifiScanner.this);
                        break;
                }
            } catch (Throwable e) {
                GatewayUtils.logError("WifiScanner", e);
            }

        }

    }

    public final ActionListener actionListener = new ActionListener();

    public final class ActionListener implements EventListener {

        // Scanner that owns this listener.
        final WifiScanner outer = WifiScanner.this;

        @Override
        public final void dispatchAction(JSONObject jsonObject, long actionEventId) {
            // Only action event 16, the id getAction reports, triggers a refresh. The MAC update
            // is posted to the scheduler rather than run inline.
            if (actionEventId == 16L) {
                scheduler.post(new ScanRunnable(this));
            }

        }

        @Override
        public final long getAction() {
            return 16L;
        }
    }

    public final WifiScanListener scanListener = new WifiScanListener() {
        @Override
        public final void onWifiScanResult(List<AmapWifi> wifiList, boolean isUpdate) {
            try {
                // Only updated results replace the stored list; a non-update callback just
                // reschedules the next scan.
                if (isUpdate) {
                    synchronized (lock) {
                        // 处理WiFi扫描结果
                        AgeManager.getInstance().updateWifis(wifiList);
                        lastScanTime = ServiceLocator.cipher.getCurrentTime();

                        scanResults.clear();
                        scanResults.addAll(wifiList);

                        CacheFeeder.addWifis(WifiScanner.this.scanResults);
                    }
                }

                if (enabled) {
                    // 每20秒扫描一次
                    rwLock.readLock().lock();
                    try {
                        // Removing message 2 first drops any queued rescan before the new one is
                        // queued scanIntervalMs (20 s) later.
                        scheduler.removeMessages(2);
                        scheduler.sendMessageDelayed(null, 2, 0, scanIntervalMs);
                    } finally {
                        rwLock.readLock().unlock();
                    }
                }
            } catch (Throwable e) {
                GatewayUtils.logError("WifiScanner", e);
            }

        }
    };

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public WifiScanner(CollectionConfig.FpsConfig config, TaskHandle handler) {
        super();
        // Both values are fixed here: scanning is always enabled and repeats every 20000 ms.
        this.enabled = true;
        this.scanIntervalMs = 20000;
        this.scheduler = new AlarmScheduler(handler, new ScanHandler());
        this.rwLock = new ReentrantReadWriteLock();
    }

    public static void register(WifiScanner wifiScanner) {
        ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).addListener(wifiScanner.scanListener, wifiScanner.scheduler.taskHandle);
        ((ActionManager) ServiceLocator.signer.getActionManager()).addListener(wifiScanner.actionListener, wifiScanner.scheduler.taskHandle);
    }

    /**
     * Clears the results and resets lastScanTime to 0 under lock before removing the listeners, so
     * a later snapshot is empty.
     */
    public static void unregister(WifiScanner wifiScanner) {
        synchronized (wifiScanner.lock) {
            wifiScanner.lastScanTime = 0;
            if (wifiScanner.scanResults != null) {
                wifiScanner.scanResults.clear();
            }
        }
        ((ActionManager) ServiceLocator.signer.getActionManager()).removeListener(wifiScanner.actionListener);
        ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).removeListener(wifiScanner.scanListener);
    }

    public static void triggerScan(WifiScanner wifiScanner) {
        // Scans when Wi-Fi is on, or when scanning stays available with Wi-Fi off. A failing
        // startScan is logged, not thrown.
        if (wifiScanner.enabled && (ServiceLocator.signer.getWifiScanProvider().isWifiEnabled() || ServiceLocator.signer.getWifiScanProvider().isScanAlwaysAvailable())) {
            try {
                ServiceLocator.signer.getWifiScanProvider().startScan();
            } catch (Exception e) {
                GatewayUtils.logError("WifiScanner", e);
            }
        }
    }

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public final ScanSnapshot snapshot() {
        ScanSnapshot scanState = new ScanSnapshot();
        synchronized (lock) {
            if (scanResults == null) {
                return scanState;
            }
            scanState.results.addAll(scanResults);
            scanState.timestamp = lastScanTime;
            return scanState;
        }
    }

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public static final class ScanSnapshot {
        public long timestamp;
        public final ArrayList results = new ArrayList();
    }

}
