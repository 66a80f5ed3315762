package app.facade;

import app.devicestate.WifiScanner;
import com.amap.location.support.bean.wifi.AmapWifi;
import task.TaskHandle;
import wifi.WifiScanCallbackBase;
import wifi.WifiScanListener;

import java.util.List;

/** WiFi 扫描服务单例，延迟初始化 */
public final class WifiService extends LazyValue<WifiScanCallbackBase> implements WifiScanCallbackBase {

    /**
     * Single shared instance. WifiScanner is created lazily on the first call.
     */
    public static final WifiService INSTANCE = new WifiService();

    @Override
    public WifiScanCallbackBase create() {
        // Runs at most once under the LazyValue lock. Scan results, counts and listeners all live
        // in this one scanner.
        return new WifiScanner();
    }

    @Override
    public boolean canScan() {
        return get().canScan();
    }

    @Override
    public boolean start(WifiScanListener listener, TaskHandle taskHandle) {
        return get().start(listener, taskHandle);
    }

    @Override
    public boolean hasScanPermission() {
        return get().hasScanPermission();
    }

    @Override
    public boolean removeListener(WifiScanListener listener) {
        return get().removeListener(listener);
    }

    @Override
    public AmapWifi getLastWifi() {
        return get().getLastWifi();
    }

    @Override
    public boolean isScanning() {
        return get().isScanning();
    }

    @Override
    public int getScanCount() {
        return get().getScanCount();
    }

    @Override
    public List<AmapWifi> getScanResults() {
        return get().getScanResults();
    }
}
