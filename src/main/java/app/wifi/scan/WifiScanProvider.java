/*
 * Shares one Wi-Fi scan source among registered WifiScanListeners. Queries and scan requests are
 * passed to WifiService.INSTANCE, where this object registers itself as a scan listener while it
 * has at least one listener. Each result it receives is dispatched as event 1, with arg1 set to 1
 * or 0 for success, and WifiScanHandler unpacks it for each listener.
 */
package app.wifi.scan;

import com.amap.location.support.bean.wifi.AmapWifi;

import app.core.ServiceLocator;
import app.facade.WifiService;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import wifi.WifiScanCallbackBase;
import wifi.WifiScanListener;

import java.util.List;

public final class WifiScanProvider extends ListenerRegistry
        implements WifiScanListener, WifiScanCallbackBase {

    @Override
    public final void onWifiScanResult(List<AmapWifi> wifis, boolean scanSuccess) {
        dispatchEvent(1, scanSuccess ? 1 : 0, 0, wifis);
    }

    @Override
    public final ListenerEntry createEntry(Object listener, TaskHandle handle) {
        return new WifiScanHandler((WifiScanListener) listener, handle);
    }

    @Override
    public final boolean isScanAlwaysAvailable() {
        return WifiService.INSTANCE.isScanAlwaysAvailable();
    }

    @Override
    public final boolean startScan() {
        // The cipher object is notified of every scan request before the scan starts, whether or
        // not startScan then succeeds.
        ServiceLocator.cipher.onScanRequested();
        return WifiService.INSTANCE.startScan();
    }

    @Override
    public final AmapWifi getConnectionInfo() {
        return WifiService.INSTANCE.getConnectionInfo();
    }

    /** The Wi-Fi standard of the connected access point (0 when there is none or it is unknown). */
    public final int getWifiStandard() {
        AmapWifi info = getConnectionInfo();
        return info != null ? info.wifiStandard : 0;
    }

    @Override
    public final boolean isWifiEnabled() {
        return WifiService.INSTANCE.isWifiEnabled();
    }

    @Override
    public final int getWifiState() {
        return WifiService.INSTANCE.getWifiState();
    }

    @Override
    public final List<AmapWifi> getScanResults() {
        return WifiService.INSTANCE.getScanResults();
    }

    @Override
    public final void onListenersChanged() {
        if (size() > 0 && !active) {
            // active holds the registration result, so a failed registration is tried again on the
            // next listener change while listeners remain. Unregistering happens only after a
            // successful registration.
            active = WifiService.INSTANCE.registerScanListener(
                    this,
                    ServiceLocator.sensor);
        } else if (size() == 0 && active) {
            active = false;
            WifiService.INSTANCE.unregisterScanListener(this);
        }
    }
}
