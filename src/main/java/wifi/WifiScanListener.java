package wifi;

import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.List;

/**
 * Told of each Wi-Fi scan: the access points seen and whether the scan succeeded.
 */
public interface WifiScanListener {
    void onWifiScanResult(List<AmapWifi> wifis, boolean success);
}
