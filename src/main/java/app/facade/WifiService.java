/*
 * Provides one lazily built Wi-Fi scanner. Scan listener registration, scan triggering, and the
 * state and result queries are forwarded to one WifiScanner that the first get() creates, so every
 * caller of INSTANCE shares it.
 */
package app.facade;

import app.devicestate.WifiScanner;
import com.amap.location.support.bean.wifi.AmapWifi;
import app.task.TaskHandle;
import wifi.WifiScanCallbackBase;
import wifi.WifiScanListener;

import java.util.List;

/** WiFi 扫描服务单例，延迟初始化 */
public final class WifiService extends LazyValue<WifiScanCallbackBase> implements WifiScanCallbackBase {

    public static final WifiService INSTANCE = new WifiService();

    @Override
    public WifiScanCallbackBase create() {
        return new WifiScanner();
    }

    @Override
    public boolean isScanAlwaysAvailable() {
        return get().isScanAlwaysAvailable();
    }

    @Override
    public boolean registerScanListener(WifiScanListener listener, TaskHandle taskHandle) {
        // Registration and unregistration reach the same scanner, so a listener registered here
        // can be removed through unregisterScanListener on INSTANCE.
        return get().registerScanListener(listener, taskHandle);
    }

    @Override
    public boolean isWifiEnabled() {
        return get().isWifiEnabled();
    }

    @Override
    public boolean unregisterScanListener(WifiScanListener listener) {
        return get().unregisterScanListener(listener);
    }

    @Override
    public AmapWifi getConnectionInfo() {
        return get().getConnectionInfo();
    }

    @Override
    public boolean startScan() {
        // Returns the scanner's result for the scan request unchanged.
        return get().startScan();
    }

    @Override
    public int getWifiState() {
        return get().getWifiState();
    }

    @Override
    public List<AmapWifi> getScanResults() {
        return get().getScanResults();
    }
}
