/*
 * Wraps the system WifiManager for the engine. Most queries catch any Throwable and fall back to
 * false, null or an empty list. Scan results arrive through a SCAN_RESULTS_AVAILABLE broadcast
 * receiver. Registering stores the one listener and, the first time, registers the receiver with a
 * Handler on the task handle's looper, so onReceive runs on that looper. Unregistering with the
 * same listener clears it and removes the receiver, and both calls are synchronized on the
 * instance.
 */
package app.devicestate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.amap.location.support.bean.wifi.AmapWifi;

import app.core.ServiceLocator;
import app.task.TaskHandle;
import app.utils.GatewayUtils;
import location.util.PermissionUtil;
import location.util.SystemServices;
import location.util.WifiUtil;
import wifi.WifiScanCallbackBase;
import wifi.WifiScanListener;

import java.util.ArrayList;
import java.util.List;

/** The system Wi-Fi provider behind app.facade.WifiService: scan results reach one listener on its looper. */
public final class WifiScanner implements WifiScanCallbackBase {
    public WifiScanListener listener;
    public Handler handler;
    public boolean receiverRegistered;
    /**
     * The listener field is read when each broadcast arrives, so a listener swapped in after
     * registration gets later results, and a null listener drops the broadcast.
     */
    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WifiScanListener target = WifiScanner.this.listener;
            if (target != null) {
                // A broadcast without this extra counts as fresh results; the list itself is read
                // anew from the manager.
                boolean updated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true);
                target.onWifiScanResult(getScanResults(), updated);
            }
        }
    };

    @Override
    public boolean isScanAlwaysAvailable() {
        try {
            WifiManager manager = SystemServices.getWifiManager();
            return manager != null && manager.isScanAlwaysAvailable();
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean startScan() {
        try {
            WifiManager manager = SystemServices.getWifiManager();
            // Short-circuits: no scan is requested unless Wi-Fi is on or scanning stays available
            // with Wi-Fi off, and the result is the manager's own acceptance of the request.
            return manager != null && (manager.isWifiEnabled() || isScanAlwaysAvailable()) && manager.startScan();
        } catch (Throwable t) {
            GatewayUtils.logError("syswifiprd", t);
            return false;
        }
    }

    @Override
    public AmapWifi getConnectionInfo() {
        try {
            WifiManager manager = SystemServices.getWifiManager();
            return manager == null ? null : WifiUtil.fromWifiInfo(manager.getConnectionInfo());
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public boolean isWifiEnabled() {
        try {
            WifiManager manager = SystemServices.getWifiManager();
            return manager != null && manager.isWifiEnabled();
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public int getWifiState() {
        // Exceptions from the manager propagate here, and with no manager the state reads as
        // WIFI_STATE_UNKNOWN.
        WifiManager manager = SystemServices.getWifiManager();
        return manager == null ? WifiManager.WIFI_STATE_UNKNOWN : manager.getWifiState();
    }

    @Override
    public List<AmapWifi> getScanResults() {
        try {
            WifiManager manager = SystemServices.getWifiManager();
            // Results are returned only with fine location permission; without it, with no
            // manager, or on error, the caller gets a new empty list rather than null.
            if (manager != null && PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
                return WifiUtil.fromScanResults(manager.getScanResults());
            }
        } catch (Throwable t) {
            GatewayUtils.logError("syswifiprd", t);
        }
        return new ArrayList<>();
    }

    @Override
    public synchronized boolean registerScanListener(WifiScanListener scanListener, TaskHandle taskHandle) {
        // Overwritten even while the receiver stays registered, so only the latest caller receives
        // results.
        this.listener = scanListener;
        // The flag keeps a second registration from registering the receiver twice, and the
        // handler made here is kept, so a later caller's looper is ignored until the receiver is
        // unregistered.
        if (!this.receiverRegistered) {
            this.handler = new Handler(taskHandle.getLooper());
            ((Context) ServiceLocator.getContext()).registerReceiver(this.scanReceiver,
                    new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), null, this.handler);
            this.receiverRegistered = true;
        }
        return true;
    }

    @Override
    public synchronized boolean unregisterScanListener(WifiScanListener scanListener) {
        // Only the current listener can unregister; any other gets false and the receiver stays
        // registered.
        if (this.listener != scanListener) {
            return false;
        }
        this.listener = null;
        if (this.receiverRegistered) {
            ((Context) ServiceLocator.getContext()).unregisterReceiver(this.scanReceiver);
            this.receiverRegistered = false;
        }
        return true;
    }
}
