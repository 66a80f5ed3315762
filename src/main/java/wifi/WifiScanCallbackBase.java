package wifi;

import com.amap.location.support.bean.wifi.AmapWifi;

import app.task.TaskHandle;

import java.util.List;

/** Wi-Fi scanning as the engine uses it: the system scanner, its facade and the listener fan-out. */
public interface WifiScanCallbackBase {
    boolean isScanAlwaysAvailable();

    boolean startScan();

    AmapWifi getConnectionInfo();

    boolean isWifiEnabled();

    int getWifiState();

    List<AmapWifi> getScanResults();

    boolean registerScanListener(WifiScanListener listener, TaskHandle taskHandle);

    boolean unregisterScanListener(WifiScanListener listener);
}
